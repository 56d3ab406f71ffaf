/*
 * Builds the billing client once, at construction, with a purchases listener that stores true
 * under is_purchased in the activity's preferences for the product id cspro and ignores every
 * other id.
 */
package billing;

import billingclient.PlayBillingClient;

import com.obverix.sensorbox.activity.Activity;

/**
 * The home screen's billing: its client, and the purchases listener that remembers a completed
 * purchase of the pro product.
 */
public final class BillingManager {

    public final PlayBillingClient billingClient;

    public BillingManager(Activity activity) {
        this.billingClient = new PlayBillingClient(activity, productId -> {
            // The screens show no ads once "is_purchased" is true.
            if ("cspro".equals(productId)) {
                // apply() writes asynchronously, so the flag is visible in memory at once but may
                // reach disk later.
                activity.preferences.edit().putBoolean("is_purchased", true).apply();
            }
        });
    }
}
