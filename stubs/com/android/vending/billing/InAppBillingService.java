// Stand-in for the store's billing service: these machines reach no store. It is there only when
// the store app (com.android.vending) is installed, sells the one product "cspro" and answers
// unpaid: a purchase flow it starts never completes by itself; only completePurchase, which a
// test calls, completes it.
package com.android.vending.billing;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.function.Consumer;

public final class InAppBillingService {

    /** The product whose purchase flow is open, or null. */
    public String purchaseFlow;

    private Consumer<String> purchaseListener;

    /** The service of the installed store app, or null without one. */
    public static InAppBillingService bind(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return new InAppBillingService();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Answers one query at a time. */
    public synchronized boolean sells(String productId, String productType) {
        return "cspro".equals(productId) && "inapp".equals(productType);
    }

    public void startPurchase(String productId, Consumer<String> listener) {
        purchaseFlow = productId;
        purchaseListener = listener;
    }

    /** Completes the open purchase flow as a paying user would. */
    public void completePurchase() {
        String productId = purchaseFlow;
        purchaseFlow = null;
        purchaseListener.accept(productId);
    }
}
