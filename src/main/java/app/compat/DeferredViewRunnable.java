/*
 * A Runnable that passes its two stored views to ViewOwnerActivity.applyToViews together with one
 * of the owner's containers: firstContainer when kind is 0 and secondContainer for any other kind.
 * The container field is read when run executes rather than at construction, so it sees whatever
 * the owner holds at that moment.
 */
package app.compat;

import android.view.View;

public final class DeferredViewRunnable implements Runnable {
    public final int kind;
    public final ViewOwnerActivity owner;
    public final View firstView;
    public final View secondView;

    @Override
    public final void run() {
        int i = kind;
        View secondView = this.secondView;
        View firstView = this.firstView;
        ViewOwnerActivity basePagerActivity = owner;
        switch (i) {
            default: {
                ViewOwnerActivity.applyToViews(basePagerActivity.secondContainer, firstView, secondView);
                return;
            }
            case 0: {
                ViewOwnerActivity.applyToViews(basePagerActivity.firstContainer, firstView, secondView);
                return;
            }
        }
    }

    /**
     * Note the parameter order (owner, first view, second view, kind), which differs from the
     * field order.
     */
    public DeferredViewRunnable(ViewOwnerActivity basePagerActivity, View view, View view2, int i) {
        this.kind = i;
        this.owner = basePagerActivity;
        this.firstView = view;
        this.secondView = view2;
    }
}
