// Stand-in for the AppLovin SDK's consent service: there is no consent form to load on these
// machines, so the flow counts the request and completes without an error on the main looper.
package com.applovin.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinCmpService {

    public interface OnCompletedListener {
        void onCompleted(AppLovinCmpError error);
    }

    public int flowsShown;

    public void showCmpForExistingUser(Activity activity, OnCompletedListener listener) {
        flowsShown++;
        new Handler(Looper.getMainLooper()).post(() -> listener.onCompleted(null));
    }
}
