/*
 * Mutable holder read by the calendar views. The bounds are fixed when it is built, while the
 * shown month and the selector mode can change later.
 */
package com.google.android.material.datepicker;

/**
 * Calendar state: mode {@link #selectorMode} (1 days, 2 years), the shown month {@link #currentMonth} and the
 * constraints {@link #bounds}.
 */
public final class CalendarState {
    public final MonthBounds bounds;
    public CalendarMonth currentMonth;
    /**
     * Starts at 1, the day view.
     */
    public int selectorMode = 1;

    public CalendarState(MonthBounds bounds, CalendarMonth month) {
        this.bounds = bounds;
        this.currentMonth = month;
    }

    /** Sets the mode. */
    public void setSelectorMode(int mode) {
        // Any int is stored, with no check against 1 or 2.
        this.selectorMode = mode;
    }

    /** Shows the given month. */
    public void setCurrentMonth(CalendarMonth month) {
        // Not checked against bounds.
        this.currentMonth = month;
    }
}
