/*
 * Routes interstitial ad callbacks to one of four screens chosen by kind: 0 is DevInfo, 1
 * SensorEvents, 2 SensorPlay and any other value Sensors, and owner must be of the matching type
 * or the cast fails. When an ad fails to display, that screen's ad reloads, and hiding the ad
 * finishes the screen. A load failure schedules a delayed retry whose delay grows, and a
 * successful load resets that screen's failure counter. onAdEvent is separate and expects owner to
 * be an AdHost.
 */
package app.widget;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.RunnableDispatcher;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.obverix.sensorbox.activity.DevInfo;
import com.obverix.sensorbox.activity.SensorEvents;
import com.obverix.sensorbox.activity.SensorPlay;
import com.obverix.sensorbox.activity.Sensors;
import com.google.android.gms.internal.ads.AdEventListener;
import com.google.android.gms.internal.ads.AdDelegate;

import java.util.concurrent.TimeUnit;

import w4.AdHost;

public final class AdListener implements MaxAdListener, AdEventListener {

    public final Object owner;

    /**
     * Picks the owner type in every switch, so it must agree with the object passed as owner.
     */
    public final int kind;

    public AdListener(Object owner, int kind) {

        this.kind = kind;

        this.owner = owner;
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ignoredAd, MaxError ignoredError) {

        Object owner = this.owner;

        // When an ad fails to display, a new load is requested at once.
        switch (kind) {

            case 0 ->
                    ((DevInfo) owner).interstitialAd.loadAd();
            case 1 ->
                    ((SensorEvents) owner).interstitialAd.loadAd();
            case 2 ->
                    ((SensorPlay) owner).adInterstitial.loadAd();
            default ->
                    ((Sensors) owner).adInterstitial.loadAd();
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) { }

    @Override
    public final void onAdHidden(MaxAd ignoredAd) {

        Object owner = this.owner;

        // Once the ad is dismissed, the owning screen finishes.
        switch (kind) {

            case 0 ->
                    ((DevInfo) owner).finish();
            case 1 ->
                    ((SensorEvents) owner).finish();
            case 2 ->
                    ((SensorPlay) owner).finish();
            default -> ((Sensors) owner).finish();
        }
    }

    @Override
    public final void onAdClicked(MaxAd ad) { }

    @Override
    public final void onAdLoadFailed(String ignoredAdUnitId, MaxError ignoredError) {

        Object owner = this.owner;

        switch (kind) {

            case 0 -> {
                DevInfo devinfo = (DevInfo) owner;
                // The counter rises before the delay is computed, so the first failure waits 2^1 =
                // 2 s; the exponent is capped at 6, so from the sixth failure on each wait is 64
                // s.
                devinfo.adLoadCounter++;

                // Calculate exponential backoff delay
                long retryDelayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, devinfo.adLoadCounter)));

                // Retry loading the ad after the calculated delay
                new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher(this, 13), retryDelayMillis);
            }
            // Same backoff as kind 0, counted in SensorEvents.adCounter and posted with code 14.
            case 1 -> {
                SensorEvents sensorEvents = (SensorEvents) owner;
                sensorEvents.adCounter++;

                long retryDelayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, sensorEvents.adCounter)));

                // Retry loading the ad after the calculated delay
                new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher(this, 14), retryDelayMillis);
            }
            // Same backoff, counted in SensorPlay.count and posted with code 15.
            case 2 -> {
                SensorPlay sensorPlay = (SensorPlay) owner;
                sensorPlay.count++;

                // Calculate exponential backoff delay
                long retryDelayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, sensorPlay.count)));

                // Retry loading the ad after the calculated delay
                new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher(this, 15), retryDelayMillis);
            }
            // Any kind other than 0 to 2 ends up here, using Sensors.count and code 16.
            default -> {
                Sensors sensors = (Sensors) owner;
                sensors.count++;

                // Calculate exponential backoff delay
                long retryDelayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, sensors.count)));

                // Retry loading the ad after the calculated delay
                new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher(this, 16), retryDelayMillis);
            }
        }
    }

    @Override
    public final void onAdLoaded(MaxAd ignoredAd) {

        Object owner = this.owner;

        switch (kind) {

            // Resetting the counter makes the next run of failures start again at a 2 s delay.
            case 0 ->
                    ((DevInfo) owner).adLoadCounter = 0;
            case 1 ->
                    ((SensorEvents) owner).adCounter = 0;
            case 2 ->
                    ((SensorPlay) owner).count = 0;
            default -> ((Sensors) owner).count = 0;
        }
    }

    @Override
    public final void onAdEvent(String adUnitId, int code, String message, boolean flag) {

        // Casts owner to AdHost whatever kind is; a null delegate turns the event into a no-op.
        AdDelegate adDelegate = ((AdHost) owner).adDelegate;

        if (adDelegate != null) {

            adDelegate.onAdEvent();
        }
    }
}
