package androidx.fragment.app;

import com.obverix.sensorbox.R;

/**
 * A transaction that shows one device info page in DevInfo's page container.
 */
public final class a_2 {

    public final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    /** Puts the page into the page container in place of the one shown before. */
    public final void j(Fragment page, String tag) {
        transaction.replace(R.id.page_container, page, tag);
    }

    /** Commits, allowing state loss only when asked. */
    public final void d(boolean allowStateLoss) {
        if (allowStateLoss) transaction.commitAllowingStateLoss();
        else transaction.commit();
    }
}
