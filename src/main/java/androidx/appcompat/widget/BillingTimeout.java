/*
 * Runs a deferred billing action chosen by kind. Only kind 16 does anything: it is the timeout of
 * a product query. It logs a service-timeout failure and then answers the listener with an empty
 * list, so the caller stops waiting. Other kinds do nothing.
 */
package androidx.appcompat.widget;

import billing.ProductDetailsListener;

import billingclient.BillingResponses;
import billingclient.PlayBillingClient;

import billinglog.LogEventFactory;

import java.util.ArrayList;

/**
 * Deferred action; kind 16 is the product query's timeout: it logs the failure and gives the
 * listener an empty list.
 */
public final class BillingTimeout implements Runnable {

    public final PlayBillingClient client;

    public final ProductDetailsListener listener;

    /**
     * Only 16 is handled.
     */
    public final int kind;

    public BillingTimeout(PlayBillingClient client, ProductDetailsListener listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16:
                // The failure goes in the log before the listener is answered.
                client.billingLogger.logFailure(LogEventFactory.createFailure(24, 7, BillingResponses.serviceTimeout));
                // An empty list stands for "no products", so the listener always gets a reply.
                listener.onProductDetails(new ArrayList());
                break;
        }
    }
}
