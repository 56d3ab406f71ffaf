package com.google.android.material.datepicker;

/**
 * Calendar constraints: the first ({@link #a}) and last ({@link #b}) month that may be shown.
 */
public final class c_2 {
    public final n_2 a;
    public final n_2 b;

    public c_2(n_2 start, n_2 end) {
        this.a = start;
        this.b = end;
    }
}
