/*
 * Holds the views and handler shared by an alert's click and scroll helpers. The static helper
 * shows or hides two indicator views according to which way a container can still scroll.
 */
package app.compat;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Owns an alert's second button and the message it sends, the handler and dialog that receive the
 * dismiss message (ClickDispatcher 0), and two scroll containers (DeferredViewRunnable).
 */
public final class ViewOwnerActivity {
    public View secondButton;
    public Message secondButtonMessage;
    public Handler handler;
    public DialogInterface dialog;
    public View firstContainer;
    public View secondContainer;

    /**
     * Shows firstView while container can scroll up and secondView while it can scroll down.
     */
    public static void applyToViews(View container, View firstView, View secondView) {
        // canScrollVertically(-1) is true while some content lies above the view. INVISIBLE keeps
        // the indicator's space, so showing or hiding it never moves the content.
        firstView.setVisibility(container.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        secondView.setVisibility(container.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
    }
}
