/*
 * Runnable that the client submits to its thread pool; kind 3 is the only kind that does work, and
 * any other kind returns at once. For kind 3 it walks the query's fixed product list and asks the
 * bound service whether it sells each id and type. The matches are collected in list order and
 * posted to the listener on the client's main-thread handler, unless the worker thread was
 * interrupted.
 */
package billingclient;

import billing.ProductDetailsListener;

import collect.FixedListIterator;

import java.util.ArrayList;

import query.ProductQuery;

/**
 * Work the client runs off the main thread; kind 3 asks the store which of the query's products
 * it sells and hands those to the listener on the client's handler.
 */
public final class BillingTask implements Runnable {

    public final PlayBillingClient client;

    public final ProductQuery query;

    public final ProductDetailsListener listener;

    public final int kind;

    public BillingTask(PlayBillingClient client, ProductQuery query, ProductDetailsListener listener, int kind) {
        this.client = client;
        this.query = query;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                // A fresh list for each run, handed to the main thread only once it is complete.
                ArrayList details = new ArrayList();
                FixedListIterator products = query.productList.listIterator(0);
                while (products.hasNext()) {
                    Product product = (Product) products.next();
                    // Each product costs one call to the service, so a query of n products makes n
                    // calls.
                    if (client.service.sells(product.productId, product.productType)) {
                        details.add(product);
                    }
                }
                // A query cancelled on timeout has already given its listener an empty list.
                if (!Thread.currentThread().isInterrupted()) {
                    // The listener runs on the main looper, the same thread as the timeout
                    // callback, so the two never run at the same time.
                    client.getHandler().post(() -> listener.onProductDetails(details));
                }
                break;
        }
    }
}
