package app.compat;

import androidx.biometric.BiometricPrompt.PromptInfo;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

import o7.FingerprintAuthCallback;

/**
 * androidx.biometric's prompt, with {@link #d} to authenticate.
 */
public final class BiometricPrompt extends androidx.biometric.BiometricPrompt {

    public BiometricPrompt(FragmentActivity activity, Executor executor, FingerprintAuthCallback callback) {
        super(activity, executor, callback);
    }

    /** Shows the prompt described by info. */
    public final void d(PromptInfo info) {
        authenticate(info);
    }
}
