package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A calendar month: {@link #a} is its first day (UTC), {@link #b} its month (0 to 11).
 */
public final class n_2 {
    public final Calendar a;
    public final int b;

    private n_2(Calendar firstDay) {
        this.a = firstDay;
        this.b = firstDay.get(Calendar.MONTH);
    }

    public static n_2 a(int year, int month) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, 1);
        return new n_2(calendar);
    }
}
