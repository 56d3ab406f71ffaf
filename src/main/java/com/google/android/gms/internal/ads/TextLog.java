/*
 * Keeps a reference to an owner object and writes any given text to the Android log at info level
 * under the tag Ads.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Handles a text off the UI thread (DelayedLaunchThread mode 2). No ad network is reached here,
 * so the text is written to the log.
 */
public final class TextLog {
    public final Object owner;

    public TextLog(Object owner) {
        this.owner = owner;
    }

    public void log(String text) {
        Log.i("Ads", text);
    }
}
