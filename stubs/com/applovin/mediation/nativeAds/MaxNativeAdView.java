// Stand-in for the AppLovin SDK's native ad view: a click on the view goes to its ad.
package com.applovin.mediation.nativeAds;

import android.view.View;

public final class MaxNativeAdView {

    /** Click on a view of the native ad. */
    public static void b(MaxNativeAd ad, View view) {
        ad.performClick();
    }
}
