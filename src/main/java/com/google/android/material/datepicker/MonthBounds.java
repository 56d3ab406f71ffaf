/*
 * Immutable pair of months. YearListAdapter derives its row count from the years of these two
 * months.
 */
package com.google.android.material.datepicker;

/**
 * Calendar constraints: the first ({@link #start}) and last ({@link #end}) month that may be shown.
 */
public final class MonthBounds {
    public final CalendarMonth start;
    public final CalendarMonth end;

    public MonthBounds(CalendarMonth start, CalendarMonth end) {
        this.start = start;
        this.end = end;
    }
}
