package app.widget;

import com.applovin.sdk.AppLovinCmpError;
import com.applovin.sdk.AppLovinCmpService;

/**
 * Completion callback for the consent flow; the result and any error are ignored.
 */
public final class ConsentCompletedListener implements AppLovinCmpService.OnCompletedListener {

    @Override
    public final void onCompleted(final AppLovinCmpError error) {
        // Nothing to do when the consent flow finishes.
    }
}
