package com.applovin.impl.a.a.b.a;

import android.view.View;

/**
 * Target of com.applovin.impl.a.a.ModeClickListener mode 1. Nothing in the app implies more than
 * receiving the click, so it only takes it.
 */
public final class c_2 {
    public static void a(c_2 owner, View view) {
    }
}
