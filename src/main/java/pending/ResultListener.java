/*
 * Listener that decides on completion whether to show the fallback rating dialog.
 */
package pending;

import app.dialogs.RateAppDialog;

import com.obverix.sensorbox.activity.Activity;

/**
 * Listener of the home screen's review request (kind 8): when the in-app review fails, the
 * RateAppDialog offers the store page instead.
 */
public final class ResultListener {

    public final Activity activity;

    public final int kind;

    public ResultListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onComplete(PendingResult result) {
        // A success, where failure is null, does nothing. The isFinishing check skips the dialog
        // once the screen is closing.
        if (result.failure != null && !activity.isFinishing()) {
            new RateAppDialog().show(activity.getSupportFragmentManager(), null);
        }
    }
}
