/*
 * Initialisation listener given to the ad SDK for the home screen; once the SDK reports that it is
 * ready, it closes the loading dialog shown while waiting.
 */
package callbacks;

import app.dialogs.LoadingDialog;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.obverix.sensorbox.activity.Activity;

/**
 * The ad SDK's init listener for the home screen (kind 11): dismisses the loading dialog once the
 * SDK reports it is initialised.
 */
public final class SdkInitCallback implements AppLovinSdk.SdkInitializationListener {

    public final Activity activity;

    public final int kind;

    public final LoadingDialog dialog;

    public SdkInitCallback(Activity activity, int kind, LoadingDialog dialog) {
        this.activity = activity;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Skipped when the activity is finishing, since its window may be going away, and when the
        // dialog is already closed, so a late callback does nothing.
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
