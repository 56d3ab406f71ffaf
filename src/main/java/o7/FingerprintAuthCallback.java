/*
 * Adapter that folds BiometricPrompt's three callbacks into three abstract hooks, dropping the
 * error code, the message and the result object.
 */
package o7;

import androidx.biometric.BiometricPrompt;

/**
 * The biometric prompt's callback in three outcomes: any error (the user cancelling included) is
 * onCanceled, a rejected finger onFailed, an accepted one onSucceeded.
 */
public abstract class FingerprintAuthCallback extends BiometricPrompt.AuthenticationCallback {

    public abstract void onCanceled();

    public abstract void onFailed();

    public abstract void onSucceeded();

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        onCanceled();
    }

    @Override
    public final void onAuthenticationFailed() {
        // The prompt calls this for each rejected attempt while it stays open, so onFailed may
        // fire several times before a final outcome.
        onFailed();
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        onSucceeded();
    }
}
