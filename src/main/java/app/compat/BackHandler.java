/*
 * Declares the action run for each back invocation.
 */
package app.compat;

/**
 * What BackInvokeCompat runs when the system reports a back gesture.
 */
public interface BackHandler {
    void handleBack();
}
