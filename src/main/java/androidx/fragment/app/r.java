package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the device info pages: builds the page's view in {@link #u} and offers short names for
 * the host activity, strings and resources.
 */
public class r extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return u(inflater, container);
    }

    /** Builds this page's view. */
    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** The host activity. */
    public final FragmentActivity g() {
        return requireActivity();
    }

    public final String p(int id) {
        return getString(id);
    }

    public final Resources m() {
        return getResources();
    }
}
