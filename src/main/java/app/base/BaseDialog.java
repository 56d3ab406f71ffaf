package app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialogs: inflates {@link #getLayoutId()}, hands the view to
 * {@link #setupViews(View)} and sizes the window to {@link #getSizeRatio()} of the screen width.
 * A() runs on resume, z() on pause and v() on destroy; subclasses override them and call super.
 */
public abstract class BaseDialog extends DialogFragment {

    public abstract int getLayoutId();

    public abstract void setupViews(View rootView);

    public abstract float getSizeRatio();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        A();
    }

    @Override
    public void onPause() {
        z();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        v();
        super.onDestroy();
    }

    /** Start hook: sizes the window to the ratio of the screen width. */
    public void A() {
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * getSizeRatio()),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Stop hook. */
    public void z() {
    }

    /** Destroy hook. */
    public void v() {
    }

    /** The host activity. */
    public final FragmentActivity g() {
        return requireActivity();
    }

    public final String p(int id) {
        return getString(id);
    }

    /** Starts the intent from the host activity. */
    public final void P(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** Dismisses the dialog; allowStateLoss lets it go after the state is saved. */
    public final void R(boolean allowStateLoss, boolean unused) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** Shows the dialog in the given manager. */
    public final void Y(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
