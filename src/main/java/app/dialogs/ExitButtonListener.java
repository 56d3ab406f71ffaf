package app.dialogs;

import android.view.View;

public final class ExitButtonListener implements View.OnClickListener {
    public final int action;
    public final ExitDialog dialog;

    public ExitButtonListener(ExitDialog dialog, int action) {
        this.action=action;
        this.dialog=dialog;
    }

    /**
     * Action 0 calls dismiss() and then finishes the host activity. Every other action only
     * calls dismiss().
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                dialog.requireActivity().finish();
                return;
            default:
                dialog.dismiss();
        }
    }
}
