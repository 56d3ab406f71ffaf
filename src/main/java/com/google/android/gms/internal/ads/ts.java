package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Handles a text off the UI thread (DelayedLaunchThread mode 2). No ad network is reached here,
 * so the text is written to the log.
 */
public final class ts {
    public final Object a;

    public ts(Object owner) {
        this.a = owner;
    }

    public void k(String text) {
        Log.i("Ads", text);
    }
}
