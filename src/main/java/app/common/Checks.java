/*
 * Static argument checks that return the checked value, so they can wrap an expression in place.
 */
package app.common;

import android.text.TextUtils;

/**
 * Argument checks.
 */
public final class Checks {
    public static <T> T requireValue(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String requireText(String text) {
        // TextUtils.isEmpty is true for both null and "", so one test rejects both.
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }
}
