package billinglog;

import com.google.android.gms.internal.play_billing.p_2;

/**
 * The billing client's log of failed calls.
 */
public final class BillingLogger {

    public final void logFailure(String event) {
        p_2.e("BillingLogger", event);
    }
}
