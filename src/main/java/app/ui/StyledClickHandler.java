/*
 * A click listener that shows the target screen's stored snackbar again, with its text set in the
 * given typeface.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.obverix.sensorbox.R;
import com.obverix.sensorbox.activity.Fingerprint;

/**
 * Click listener that shows its message in the given typeface. Kind 2: Fingerprint's button while
 * biometrics can't be used, showing again why (the screen's message).
 */
public final class StyledClickHandler implements View.OnClickListener {

    public final Object target;

    public final Typeface typeface;

    public final int kind;

    /**
     * The target must be a Fingerprint activity, or the cast in onClick fails.
     */
    public StyledClickHandler(Object target, Typeface typeface, int kind) {
        this.target = target;
        this.typeface = typeface;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Fingerprint activity = (Fingerprint) target;
        // Outcomes with no message of their own show nothing.
        if (activity.snackbar == null) {
            return;
        }
        ((TextView) activity.snackbar.getView().findViewById(R.id.snackbar_text)).setTypeface(typeface);
        activity.snackbar.show();
    }
}
