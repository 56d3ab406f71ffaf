/*
 * Thin wrapper over the Android log under one fixed tag. productList is a plain mutable field that
 * ProductQuery reads when it is built.
 */
package logging;

import android.util.Log;

import collect.FixedList;

/**
 * Log writer of the review and billing clients; {@link #productList} holds the products of the
 * billing query it belongs to.
 */
public final class Logger {

    public static final String TAG = "SensorBox";

    public FixedList productList;

    public final void info(String format, Object... args) {
        // String.format throws if the format and the arguments do not match, for example %d given
        // a String.
        Log.i(TAG, String.format(format, args));
    }

    public final void error(String message) {
        Log.e(TAG, message);
    }
}
