// Stand-in for the AppLovin SDK's native ad: these machines reach no ad network, so a click is
// only counted.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {

    public int clicks;

    public void performClick() {
        clicks++;
    }
}
