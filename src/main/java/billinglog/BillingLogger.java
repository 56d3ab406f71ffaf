/*
 * Writes each failure event string to the platform log as a warning under one tag.
 */
package billinglog;

import android.util.Log;

/**
 * The billing client's log of failed calls.
 */
public final class BillingLogger {

    public final void logFailure(String event) {
        Log.w("BillingLogger", event);
    }
}
