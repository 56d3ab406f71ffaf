package com.google.android.material.datepicker;

/**
 * Calendar state: mode {@link #o0} (1 days, 2 years), the shown month {@link #n0} and the
 * constraints {@link #m0}.
 */
public final class k_2 {
    public final c_2 m0;
    public n_2 n0;
    public int o0 = 1;

    public k_2(c_2 constraints, n_2 month) {
        this.m0 = constraints;
        this.n0 = month;
    }

    /** Sets the mode. */
    public void S(int mode) {
        this.o0 = mode;
    }

    /** Shows the given month. */
    public void R(n_2 month) {
        this.n0 = month;
    }
}
