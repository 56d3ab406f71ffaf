/*
 * On click, opens the AppLovin consent flow for an existing user over the given activity, with a
 * completion listener that does nothing, then dismisses the dialog.
 */
package app.widget;

import android.app.Dialog;
import android.view.View;

import com.applovin.sdk.AppLovinCmpService;
import com.applovin.sdk.AppLovinSdk;
import com.obverix.sensorbox.activity.Activity;

public final class ConsentClickListener implements View.OnClickListener {

    public final Activity activity;

    public final Dialog dialog;

    public ConsentClickListener(Activity activity, Dialog dialog) {

        this.activity = activity;

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        Activity activity = this.activity;

        AppLovinCmpService service = AppLovinSdk.getInstance(activity).getCmpService();

        service.showCmpForExistingUser(activity, new ConsentCompletedListener());

        // The dialog closes right after the flow is requested, without waiting for it to finish.
        dialog.dismiss();
    }
}
