/*
 * Checks the Get Pro flow on the home screen. The tile opens a dialog, and its buy button makes
 * the billing client query the product. A purchase only counts once the store reports it complete,
 * which sets the saved is_purchased flag. The failure test covers a missing store, unsupported
 * product details and a query held past its 30 s limit, each read back from the BillingLogger tag.
 */
package com.obverix.sensorbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;



import com.android.vending.billing.InAppBillingService;
import com.obverix.sensorbox.activity.Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Get Pro: the product query through the billing client and the store stand-in. */
@RunWith(RobolectricTestRunner.class)
public final class BillingTest {

    /** Installs the store app, so that the billing client connects to the store's stand-in. */
    private static void installStore() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage("com.android.vending");
    }

    /** Taps the "Get Pro" tile (position 6) and returns the latest dialog. */
    private static Dialog getPro(Activity home) {
        HomeTest.click(home.recyclerView, 6);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the dialog's buy button and returns the client's service, which is null when no store
     * app is installed.
     */
    private static InAppBillingService buy(Activity home) {
        getPro(home).findViewById(R.id.buy_pro).performClick();
        return home.billingManager.billingClient.service;
    }

    /**
     * Billing answers arrive off the main thread, so a real 200 ms sleep comes first; the idle
     * then delivers whatever they posted to the main looper.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String failure) {
        // Matches by prefix, so each check names the reason, operation and code without the rest
        // of the message.
        return ShadowLog.getLogsForTag("BillingLogger").stream().anyMatch(item -> item.msg.startsWith(failure));
    }

    private static boolean purchased(Activity home) {
        // Reads the flag from the prefs file the app writes; it is false when it was never set.
        return home.getSharedPreferences("com.corespecs_PREFS", 0).getBoolean("is_purchased", false);
    }

    @Test
    public void getProQueriesCsproStaysUnpaidUntilPurchaseCompletes() throws Exception {
        installStore();
        Activity home = AppRun.home();
        Dialog dialog = getPro(home);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.buy_pro));
        InAppBillingService store = buy(home);
        // Up to 50 rounds of settle, about 10 s, waiting for the store to be asked for a purchase
        // flow.
        for (int i = 0; i < 50 && store.purchaseFlow == null; i++) settle();
        assertEquals("cspro", store.purchaseFlow);
        assertFalse(purchased(home));

        store.completePurchase();
        assertTrue(purchased(home));
        // Counting shown dialogs before the second tap proves that a pro user gets only the toast
        // and no new dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        getPro(home);
        assertEquals("You are already a pro user.", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void failedQueriesLogTheirReasonAndStartNoPurchase() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(buy(home)); // no store: a product handed on would reach a null service and throw
        assertTrue(logged("Failure reason 2, operation 7: -1"));
        assertFalse(purchased(home)); // the listener got the empty list: no purchase started

        installStore();
        home = Robolectric.buildActivity(Activity.class).setup().get();
        // Turning product details support off on this fresh screen's client is the only change
        // from the working path, so the query must log reason 20 and start no purchase flow.
        home.billingManager.billingClient.productDetailsSupported = false;
        InAppBillingService store = buy(home);
        settle();
        assertTrue(logged("Failure reason 20, operation 7: -2"));
        assertNull(store.purchaseFlow);

        // The store answers one call at a time: holding it keeps the query waiting past 30 s.
        home = Robolectric.buildActivity(Activity.class).setup().get();
        synchronized (store = home.billingManager.billingClient.service) {
            buy(home);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertTrue(logged("Failure reason 24, operation 7: -3"));
        }
        // With the lock released, settle lets any held work finish before the checks that no
        // purchase flow started and nothing was bought.
        settle();
        assertNull(store.purchaseFlow);
        assertFalse(purchased(home));
    }
}
