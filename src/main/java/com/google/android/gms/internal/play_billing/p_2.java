package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * Log helper of the billing client.
 */
public final class p_2 {

    /** Logs msg as a warning under tag. */
    public static void e(String tag, String msg) {
        Log.w(tag, msg);
    }
}
