/*
 * Reports fingerprint authentication results on the Fingerprint screen. Cancel and success show a
 * long Snackbar in the given typeface, and failure shows a short Toast. Each Snackbar is stored in
 * the activity's snackbar field, replacing any earlier one. Its message view is looked up by
 * snackbar_text and restyled before show().
 */
package app.widget;

import android.graphics.Typeface;
import android.widget.TextView;
import android.widget.Toast;

import com.obverix.sensorbox.R;
import com.obverix.sensorbox.activity.Fingerprint;

import o7.FingerprintAuthCallback;

import com.google.android.material.snackbar.Snackbar;

public final class FingerprintCallback extends FingerprintAuthCallback {

    public final Typeface typeface;

    public final Fingerprint activity;

    public FingerprintCallback(Fingerprint activity, Typeface fontFamily) {

        this.activity = activity;

        typeface = fontFamily;
    }

    @Override
    public final void onCanceled() {

        Fingerprint activity = this.activity;

        activity.snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "Authentication canceled.", Snackbar.LENGTH_LONG);

        TextView textView = (TextView) activity.snackbar.getView().findViewById(R.id.snackbar_text);

        textView.setTypeface(typeface);

        activity.snackbar.show();
    }

    @Override
    public final void onFailed() {

        // Failure gets a short Toast in the default font instead of a styled Snackbar.
        Toast.makeText(activity.getApplicationContext(), "Authentication failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSucceeded() {

        Fingerprint activity = this.activity;

        activity.snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "Authentication successful!", Snackbar.LENGTH_LONG);

        TextView textView = (TextView) activity.snackbar.getView().findViewById(R.id.snackbar_text);

        textView.setTypeface(typeface);

        activity.snackbar.show();
    }
}
