package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class LinkClickListener implements View.OnClickListener {
    public final int action;
    public final NavDialog host;

    public LinkClickListener(NavDialog de, int ACT) {
        this.action = ACT;
        this.host = de;
    }

    /**
     * Action 0 opens the privacy policy page and any other value opens the terms page. Both go to
     * P as ACTION_VIEW intents.
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sensorapp.example/privacy-policy")));
                return;
            default:
                host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sensorapp.example/terms-conditions")));
        }
    }
}
