/*
 * Holds one static method that takes an owner and a view and does nothing with either.
 */
package com.applovin.impl.a.a;

import android.view.View;

/**
 * Target of ModeClickListener mode 0. Nothing in the app implies more than receiving the click,
 * so it only takes it.
 */
public final class a_2 {
    public static void e(a_2 owner, View view) {
    }
}
