/*
 * Robolectric tests that drive the home screen into each of the four list screens. They check that
 * back shows a ready interstitial and finishes only after the main looper runs, and that the
 * purchase flag skips ads. They also check that a failed load schedules a retry with a growing
 * delay, and that screens report their names to analytics. The helpers map each screen to its own
 * ad and counter fields, because each screen names them differently. Timing is read from the main
 * looper's next scheduled task.
 */
package com.obverix.sensorbox;

import static com.obverix.sensorbox.HomeTest.click;
import static com.obverix.sensorbox.HomeTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import app.widget.AdListener;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obverix.sensorbox.activity.Accel;
import com.obverix.sensorbox.activity.Activity;
import com.obverix.sensorbox.activity.DevInfo;
import com.obverix.sensorbox.activity.SensorEvents;
import com.obverix.sensorbox.activity.SensorPlay;
import com.obverix.sensorbox.activity.Sensors;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class AdsTest {

    /** Home tiles 0-3 and the screens they open; AdListener kind is 3 - tile. */
    static final Class<?>[] SCREENS = {Sensors.class, SensorPlay.class, SensorEvents.class, DevInfo.class};

    /**
     * Clicks the tile at that position on the home list, then fetches the screen of the matching
     * class from SCREENS.
     */
    static android.app.Activity open(Activity home, int tile) {
        click(home.recyclerView, tile);
        return AppRun.next(home, (Class<? extends android.app.Activity>) SCREENS[tile]);
    }

    static MaxInterstitialAd ad(android.app.Activity a) {
        if (a instanceof Sensors) return ((Sensors) a).adInterstitial;
        if (a instanceof SensorPlay) return ((SensorPlay) a).adInterstitial;
        if (a instanceof SensorEvents) return ((SensorEvents) a).interstitialAd;
        return ((DevInfo) a).interstitialAd;
    }

    /**
     * The load-failure counter that drives the retry delay; the tests expect a retry to reset it
     * to 0.
     */
    static int counter(android.app.Activity a) {
        if (a instanceof Sensors) return ((Sensors) a).count;
        if (a instanceof SensorPlay) return ((SensorPlay) a).count;
        if (a instanceof SensorEvents) return ((SensorEvents) a).adCounter;
        return ((DevInfo) a).adLoadCounter;
    }

    /**
     * Delay from now until the next main-looper task; with a single retry queued, this is the
     * retry delay in milliseconds.
     */
    static long nextDelayMs() {
        Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        return next.toMillis() - SystemClock.uptimeMillis();
    }

    @Test
    public void backOnListScreensShowsLoadedAdAndClosesWhenHidden() throws Exception {
        Activity home = AppRun.home();
        for (int tile = 0; tile < 4; tile++) {
            android.app.Activity screen = open(home, tile);
            assertTrue(ad(screen).isReady());
            // With a ready ad, back must not finish at once; finishing happens only once the
            // looper runs the queued work.
            screen.onBackPressed();
            assertFalse(SCREENS[tile].getSimpleName(), screen.isFinishing());
            idle();
            assertTrue(SCREENS[tile].getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void purchasedUserLoadsNoAdAndLeavesAtOnce() throws Exception {
        Activity home = AppRun.home();
        // commit rather than apply, so the flag is written before the screens are opened.
        home.preferences.edit().putBoolean("is_purchased", true).commit();
        for (int tile = 0; tile < 4; tile++) {
            android.app.Activity screen = open(home, tile);
            assertFalse(ad(screen).isReady());
            screen.onBackPressed();
            // No ad is ready, so back finishes without waiting on the looper.
            assertTrue(SCREENS[tile].getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void failedLoadRetriesAfterDoublingDelayCappedAt64s() throws Exception {
        Activity home = AppRun.home();
        Sensors sensors = (Sensors) open(home, 0);
        AdListener listener = new AdListener(sensors, 3);
        // The delay doubles from 2 s per failure up to a 64 s ceiling: failure n waits min(2^n,
        // 64) s, so the 7th waits 64 s, not 128 s.
        long[] seconds = {2, 4, 8, 16, 32, 64, 64};
        for (int n = 1; n <= seconds.length; n++) {
            // The counter is preset, so each step tests the n-th consecutive failure without first
            // waiting through the earlier delays.
            sensors.count = n - 1;
            listener.onAdLoadFailed("YOUR_AD_UNIT_ID", new MaxError());
            assertEquals(n, sensors.count);
            assertEquals(seconds[n - 1] * 1000, nextDelayMs());
            // Advancing exactly the expected delay must run the retry.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds[n - 1]));
            // The retry firing resets the counter.
            assertEquals(0, sensors.count);
        }
        for (int tile = 1; tile < 4; tile++) {
            android.app.Activity screen = open(home, tile);
            // The kind follows the tile: tile 1 gets kind 2 and tile 3 gets kind 0.
            new AdListener(screen, 3 - tile).onAdLoadFailed("YOUR_AD_UNIT_ID", new MaxError());
            assertEquals(1, counter(screen));
            // A first failure from a counter of 0 waits 2 s on every screen.
            assertEquals(2000, nextDelayMs());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(SCREENS[tile].getSimpleName(), 0, counter(screen));
        }
    }

    @Test
    public void screensReportTheirNamesToAnalytics() throws Exception {
        Sensors sensors = (Sensors) open(AppRun.home(), 0);
        // Position 0 of the sensor list opens the accelerometer screen.
        click(sensors.recyclerView, 0);
        Accel accel = AppRun.next(sensors, Accel.class);
        // Its last entry is the latest screen name logged.
        List<String> screens = FirebaseAnalytics.getInstance(accel).screens;
        assertEquals("Accelerometer", screens.get(screens.size() - 1));
    }
}
