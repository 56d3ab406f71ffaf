package app.dialogs;

import android.view.View;

public final class ExitButtonListener implements View.OnClickListener {
    public final int action;
    public final ExitDialog dialog;

    public ExitButtonListener(ExitDialog de, int ACT) {
        this.action=ACT;
        this.dialog=de;
    }

    /**
     * Action 0 calls R(false,false) and then finish() on what g() returns. Every other action only
     * calls R(false,false).
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                dialog.R(false,false);
                dialog.g().finish();
                return;
            default:
                dialog.R(false,false);
        }
    }
}
