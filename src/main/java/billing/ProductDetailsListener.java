/*
 * Receives the products a details query found and, when there is at least one, starts the purchase
 * flow for the first through the manager's billing client.
 */
package billing;

import billingclient.Product;

import java.util.List;

/**
 * Gets the products the store offers for the "Get Pro" query and starts the purchase of the first.
 */
public final class ProductDetailsListener {

    public final BillingManager manager;

    public ProductDetailsListener(BillingManager manager) {
        this.manager = manager;
    }

    /** An empty list (no connection, no support, timeout, unknown product) starts nothing. */
    public final void onProductDetails(List details) {
        if (!details.isEmpty()) {
            // Only index 0 is bought; the query built on the Get Pro click holds just the one
            // product cspro.
            manager.billingClient.launchBillingFlow((Product) details.get(0));
        }
    }
}
