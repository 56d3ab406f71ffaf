/*
 * Binds to the store's billing service once, in the constructor; readiness and product-details
 * support both follow from whether that binding succeeded. Queries go through runAsync, which
 * submits work to a cached thread pool and arms a timeout on a main-looper handler, so results and
 * timeouts both reach callers on the main thread. Purchases go straight to the service, carrying
 * the listener given at construction.
 */
package billingclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billinglog.BillingLogger;

import com.android.vending.billing.InAppBillingService;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.function.Consumer;

/**
 * Client of the store's billing service: runs queries off the main thread, starts purchases and
 * hands completed ones to its purchases listener.
 */
public final class PlayBillingClient {

    public final BillingLogger billingLogger = new BillingLogger();

    /** The store's service; null while not connected. */
    public final InAppBillingService service;

    /**
     * Set once, from the binding result; callers check it before querying product details.
     */
    public boolean productDetailsSupported;

    private final Consumer<String> purchasesListener;

    /**
     * Bound to the main looper, so everything posted here runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A cached pool creates threads on demand and reuses idle ones, so concurrent queries do not
     * wait on each other.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /** Connects to the store's billing service at once; without a store it stays disconnected. */
    public PlayBillingClient(Context context, Consumer<String> purchasesListener) {
        this.purchasesListener = purchasesListener;
        this.service = InAppBillingService.bind(context);
        this.productDetailsSupported = service != null;
    }

    public final boolean isReady() {
        return service != null;
    }

    public final Handler getHandler() {
        return handler;
    }

    /** The result to report when a call could not be made. */
    public final BillingResponse currentResponse() {
        // Reports the disconnected response when no service is bound, and otherwise the generic
        // error, because a bound service means the failure had some other cause.
        return isReady() ? BillingResponses.error : BillingResponses.serviceDisconnected;
    }

    /**
     * Runs task off the main thread; if it has not finished after timeoutMs, cancels it and runs
     * onTimeout on handler. Null when the task could not be started.
     */
    public final Future runAsync(Runnable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        try {
            // submit throws RejectedExecutionException when the pool refuses the task, and the
            // catch turns that into a null return.
            Future future = executor.submit(task);
            // The check runs timeoutMs later on the given handler, for example 30 s after
            // submission with 30000; a task that has already finished, either way, is left alone.
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    // cancel(true) interrupts the worker thread, which BillingTask checks before
                    // it posts its result.
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
            return future;
        } catch (RejectedExecutionException e) {
            Log.w("BillingClient", "Async task could not be started.");
            return null;
        }
    }

    /** Opens the store's purchase flow for product; its result goes to the purchases listener. */
    public final void launchBillingFlow(Product product) {
        service.startPurchase(product.productId, purchasesListener);
    }
}
