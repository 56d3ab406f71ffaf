package app.notice;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A long material Snackbar; {@link #view} is its layout, holding snackbar_text.
 */
public final class MessageBar {

    private final Snackbar snackbar;

    public final View view;

    private MessageBar(Snackbar snackbar) {
        this.snackbar = snackbar;
        this.view = snackbar.getView();
    }

    public static MessageBar make(View parent, CharSequence text) {
        return new MessageBar(Snackbar.make(parent, text, Snackbar.LENGTH_LONG));
    }

    public final void show() {
        snackbar.show();
    }
}
