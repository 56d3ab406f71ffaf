/*
 * Bridges the platform's back callback to the app's BackHandler interface.
 */
package app.compat;

import android.window.OnBackInvokedCallback;

/**
 * The platform back callback that hands each back invocation to its BackHandler.
 */
public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final BackHandler handler;

    public BackCallbackAdapter(BackHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onBackInvoked() {
        // Passes the call on directly, with nothing added.
        handler.handleBack();
    }
}
