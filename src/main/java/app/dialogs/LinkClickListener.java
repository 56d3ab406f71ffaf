package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class LinkClickListener implements View.OnClickListener {
    public final int action;
    public final NavDialog host;

    public LinkClickListener(NavDialog host, int action) {
        this.action = action;
        this.host = host;
    }

    /**
     * Action 0 opens the privacy policy page and any other value opens the terms page. Both are
     * started as ACTION_VIEW intents.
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
