/*
 * Value for one month, built only through of, which anchors a UTC calendar at day 1 of the month.
 */
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A calendar month: {@link #firstDay} is its first day (UTC), {@link #month} its month (0 to 11).
 */
public final class CalendarMonth {
    public final Calendar firstDay;
    public final int month;

    private CalendarMonth(Calendar firstDay) {
        this.firstDay = firstDay;
        this.month = firstDay.get(Calendar.MONTH);
    }

    public static CalendarMonth of(int year, int month) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear drops the time of day and all other fields, so firstDay is midnight on the 1st.
        calendar.clear();
        // Months are 0-based, and the calendar is lenient by default: of(2023, 12) rolls over to
        // January 2024.
        calendar.set(year, month, 1);
        return new CalendarMonth(calendar);
    }
}
