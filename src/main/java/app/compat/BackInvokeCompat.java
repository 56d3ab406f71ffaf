/*
 * Registers and unregisters back-gesture callbacks on an OnBackInvokedDispatcher that callers pass
 * as a plain Object, wrapping an app BackHandler in a BackCallbackAdapter at default priority. The
 * adapter returned by registerBackCallback is the object that unregisterBackCallback must later
 * receive, because that is the instance the dispatcher holds.
 */
package app.compat;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokeCompat {
    /**
     * The dispatcher must really be an OnBackInvokedDispatcher, or the cast below throws
     * ClassCastException.
     */
    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, BackHandler callback) {
        // Rejects a null handler before anything is registered.
        Objects.requireNonNull(callback);
        BackCallbackAdapter invokedCallback = new BackCallbackAdapter(callback);
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback);
        return invokedCallback;
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }

    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
