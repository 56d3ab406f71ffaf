package com.google.android.gms.internal.play_billing;

import collect.FixedList;

/**
 * List helper of the billing client.
 */
public final class e_2 {

    /** An unchangeable copy of list; a fixed list already is one, so it is handed back as it is. */
    public static FixedList o(FixedList list) {
        return list;
    }
}
