/*
 * Holds only the method V, whose body is empty, so calling it changes nothing.
 */
package com.google.android.material.datepicker;

/**
 * The picker ModeClickListener mode 6 acts on. Nothing in the app implies more than the call that
 * mode makes.
 */
public final class CalendarPicker {
    public void V() {
    }
}
