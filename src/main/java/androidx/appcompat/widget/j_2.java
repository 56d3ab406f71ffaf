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
public final class j_2 implements Runnable {

    public final PlayBillingClient a;

    public final ProductDetailsListener b;

    public final int c;

    public j_2(PlayBillingClient client, ProductDetailsListener listener, int kind) {
        this.a = client;
        this.b = listener;
        this.c = kind;
    }

    @Override
    public final void run() {
        switch (c) {
            case 16:
                a.billingLogger.logFailure(LogEventFactory.createFailure(24, 7, BillingResponses.serviceTimeout));
                b.onProductDetails(new ArrayList());
                break;
        }
    }
}
