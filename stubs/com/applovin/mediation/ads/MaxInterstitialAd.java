// Stand-in for the AppLovin SDK's interstitial: these machines reach no ad network, so it serves a
// placeholder ad. A load reports loaded at once (on the main looper), and a shown ad reports
// displayed, then hidden as soon as the main looper runs (the user closing it).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class MaxInterstitialAd {

    public final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd ad;

    /**
     * The activity is ignored in this stub, while the SDK's interstitial uses it to show the ad.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ad = new MaxAd();
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        if (shown == null || listener == null) {
            return;
        }
        listener.onAdDisplayed(shown);
        handler.post(() -> listener.onAdHidden(shown));
    }
}
