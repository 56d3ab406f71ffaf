/*
 * Base class for the app's dialog fragments. Subclasses supply a layout, wire up the inflated
 * view, and give a width ratio. The base inflates the layout and passes the view to setupViews. On
 * each resume it sets the dialog window's width as that ratio of the screen width, with the height
 * wrapping the content.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: inflates {@link #getLayoutId()}, hands the view to
 * {@link #setupViews(View)} and, on resume, sizes the window to {@link #getSizeRatio()} of the
 * screen width.
 */
public abstract class BaseDialog extends DialogFragment {

    public abstract int getLayoutId();

    public abstract void setupViews(View rootView);

    public abstract float getSizeRatio();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes attachToRoot as false: the container only supplies layout params, and the
        // fragment attaches the returned view itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog() is null when the fragment is not shown as a dialog, and then the window is
        // left alone.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // For example, 1080 px wide at ratio 0.9 gives 972 px. The int cast truncates any
            // fraction.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * getSizeRatio()),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
