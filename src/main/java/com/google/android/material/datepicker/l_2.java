package com.google.android.material.datepicker;

/**
 * The picker c_2 mode 6 acts on. Nothing in the app implies more than the value and call that
 * mode makes.
 */
public final class l_2 {
    public static int U0;

    public void V() {
    }
}
