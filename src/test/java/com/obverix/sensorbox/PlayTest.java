/*
 * Drives the SensorPlay grid and the screens its tiles open, feeding sensor events through
 * Robolectric's shadow SensorManager. Each test asserts on the texts, bars, animations or views
 * that a screen updates. sensors() must run before a grid or screen is built: the first test shows
 * that a grid made without sensors reports the gyroscope missing. Event sending, clicks and
 * opening the next activity come from SensorsTest, HomeTest and AppRun.
 */
package com.obverix.sensorbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dialogs.VolumeDialog;
import app.widget.Ball;

import com.obverix.sensorbox.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    static final int[] TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_MAGNETIC_FIELD,
            Sensor.TYPE_LIGHT, Sensor.TYPE_PROXIMITY};

    /** Gives the device the sensors the tests need (proximity reaching 5 cm). */
    static void sensors() {
        for (int type : TYPES) {
            Sensor sensor = ShadowSensor.newInstance(type);
            // The same maximum of 5 is set on all five types. Only the proximity test relies on
            // it, sending 0 for near and exactly this maximum for far.
            shadowOf(sensor).setMaximumRange(5f);
            shadowOf(SensorsTest.manager()).addSensor(sensor);
        }
    }

    /**
     * Targets the default sensor of the given type, so a sensor of that type must already have
     * been registered by sensors().
     */
    static void send(int type, float... values) {
        SensorsTest.send(SensorsTest.manager().getDefaultSensor(type), values);
    }

    /** SensorPlay; clicking tile i opens what the tile leads to. */
    static SensorPlay play() {
        return Robolectric.buildActivity(SensorPlay.class).setup().get();
    }

    static void tap(SensorPlay play, int position) {
        HomeTest.click(play.recyclerView, position);
    }

    /**
     * Taps the tile, then returns the activity started from it through AppRun.next.
     */
    static <T extends android.app.Activity> T open(SensorPlay play, int position, Class<T> type) {
        tap(play, position);
        return AppRun.next(play, type);
    }

    @Test
    public void eachTileOpensItsTest() {
        SensorPlay bare = play(); // no gyroscope yet: its tile only says so
        // Tile 1 must only toast and start nothing, because no gyroscope is registered yet.
        tap(bare, 1);
        assertEquals("Gyroscope is not available on this device", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bare).getNextStartedActivity());
        sensors();
        // A fresh grid is built after registering, so it is set up with the sensors present.
        SensorPlay play = play();
        // Tiles 0 to 6 start these screens in order, and tile 9 starts Multitouch; tiles 7 and 8
        // are covered by the last test.
        Class<?>[] screens = {AccelPlay.class, GyroTest.class, MagnetPlay.class, CompassTest.class, LightPlay.class,
                ProximityPlay.class, Fingerprint.class};
        for (int i = 0; i < screens.length; i++) {
            tap(play, i);
            assertEquals(screens[i].getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        }
        tap(play, 9);
        assertEquals(Multitouch.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ballsMoveWithTheTilt() {
        sensors();
        AccelPlay accel = open(play(), 0, AccelPlay.class);
        app.widget.AccelView field = accel.plotView;
        // An exact 1080×1920 measure and layout give the field a size before its first draw.
        field.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        field.layout(0, 0, 1080, 1920);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        Ball[] balls = (Ball[]) field.world.content;
        assertTrue(balls.length > 0 && balls[0].getParent() == field);
        // This draw fixes the starting positions that are summed into before.
        field.draw(canvas);
        float before = 0;
        for (Ball ball : balls) before += ball.getTranslationX();
        send(Sensor.TYPE_ACCELEROMETER, 9f, 0f, 0f);
        // The assert expects a reading of x = 9 to move the balls toward negative X. Backdating
        // lastFrameTime by 200 ms makes the next draw advance 200 ms, and with n balls the sum of
        // translationX must drop by more than 10n.
        field.lastFrameTime = System.currentTimeMillis() - 200;
        field.draw(canvas);
        float after = 0;
        for (Ball ball : balls) after += ball.getTranslationX();
        assertTrue(before + " -> " + after, after < before - balls.length * 10);
    }

    @Test
    public void gyroMagnetLightAndProximityReadings() throws Exception {
        sensors();
        SensorPlay play = play();
        GyroTest gyro = open(play, 1, GyroTest.class);
        // Positive z rotation reads "Anti-clockwise" and negative z reads "Clockwise".
        send(Sensor.TYPE_GYROSCOPE, 0f, 0f, 1.0f);
        assertEquals("Anti-clockwise", gyro.valueText.getText().toString());
        send(Sensor.TYPE_GYROSCOPE, 0f, 0f, -1.0f);
        assertEquals("Clockwise", gyro.valueText.getText().toString());

        MagnetPlay magnet = open(play, 2, MagnetPlay.class);
        // The strength is the vector's length, √(30² + 40² + 0²) = 50. It is shown to three
        // decimals and as progress 50.
        send(Sensor.TYPE_MAGNETIC_FIELD, 30f, 40f, 0f);
        assertEquals("EMF : 50.000 \u00b5T", magnet.textView.getText().toString());
        assertEquals(50, magnet.progressBar.getProgress());

        LightPlay light = open(play, 4, LightPlay.class);
        // Progress takes the whole part of 512.7, that is 512, while the text keeps one decimal.
        send(Sensor.TYPE_LIGHT, 512.7f);
        assertEquals("Illuminance : 512.7 lx", light.valueText.getText().toString());
        assertEquals(512, light.progressBar.getProgress());

        ProximityPlay prox = open(play, 5, ProximityPlay.class);
        // Waits at most 500 × 20 ms = 10 s, idling the main looper each time so the loaded
        // composition can be delivered.
        for (int i = 0; i < 500 && prox.animationView.getComposition() == null; i++) { // the layout's animation loads off the main thread
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        prox.animationView.getDrawable().setVisible(true, false); // Robolectric's window reports it hidden
        // A reading of 0 cm is near, so the animation must run; the maximum of 5 stops it.
        send(Sensor.TYPE_PROXIMITY, 0f);
        assertTrue(prox.animationView.isAnimating());
        send(Sensor.TYPE_PROXIMITY, 5f);
        assertFalse(prox.animationView.isAnimating());
    }

    @Test
    public void compassDialTurnsToTheAzimuth() {
        sensors();
        CompassTest compass = open(play(), 3, CompassTest.class);
        // Flat, with magnetic north to the left: the top points east, azimuth 90.
        for (int i = 0; i < 20; i++) {
            send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
            send(Sensor.TYPE_MAGNETIC_FIELD, -20f, 0f, -40f);
        }
        // The dial turns opposite to the azimuth: the text reads 90 and the rotation is −90,
        // within half a degree.
        assertEquals(-90f, compass.dialImage.getRotation(), 0.5f);
        assertEquals("90°", compass.degreeView.getText().toString());
    }

    /**
     * Sets what BiometricManager reports through its shadow; it must run before the Fingerprint
     * screen is opened.
     */
    static void biometrics(boolean available) {
        ShadowBiometricManager biometrics = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager.class));
        biometrics.setCanAuthenticate(available);
    }

    @Test
    public void fingerprintWithoutHardwareTellsWhy() {
        biometrics(false);
        Fingerprint fingerprint = open(play(), 6, Fingerprint.class);
        // Without biometrics, the screen must already show a snackbar explaining why.
        assertNotNull(fingerprint.snackbar);
        assertEquals("No biometric features available on this device.",
                ((TextView) fingerprint.snackbar.getView().findViewById(R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void fingerprintPromptSucceeds() {
        biometrics(true);
        Fingerprint fingerprint = open(play(), 6, Fingerprint.class);
        // The button has the id magnet_value. Idling after the click lets the prompt show, and
        // idling after the shadow's success lets the callback update the snackbar.
        fingerprint.findViewById(R.id.magnet_value).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Authentication successful!",
                ((TextView) fingerprint.snackbar.getView().findViewById(R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void speakerVibrateAndMultitouch() {
        SensorPlay play = play();
        tap(play, 7);
        VolumeDialog dialog = null;
        // Tile 7 shows the VolumeDialog as a fragment, found here among the manager's fragments.
        for (Fragment f : play.getSupportFragmentManager().getFragments()) {
            if (f instanceof VolumeDialog) dialog = (VolumeDialog) f;
        }
        assertNotNull(dialog);
        AudioManager audio = (AudioManager) play.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = dialog.volumeSeekBar;
        // The target always differs from the current progress (3 becomes 4, anything else becomes
        // 3), because setting the same value reports no change. The music stream's volume must
        // then follow the bar.
        int target = bar.getProgress() == 3 ? 4 : 3;
        bar.setProgress(target);
        assertEquals(target, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        tap(play, 8);
        // Tile 8 must leave the vibrator running.
        assertTrue(shadowOf((Vibrator) play.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        Multitouch touch = open(play, 9, Multitouch.class);
        // Puts pointer index 1 into the action's index bits. Each step is {action, pointers in the
        // event, expected count}: down 1→1, second down 2→2, second up still carries 2 pointers
        // but expects 1, and the final up expects 0, so the pointer being lifted is not counted.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int[][] steps = {{MotionEvent.ACTION_DOWN, 1, 1}, {MotionEvent.ACTION_POINTER_DOWN | second, 2, 2},
                {MotionEvent.ACTION_POINTER_UP | second, 2, 1}, {MotionEvent.ACTION_UP, 1, 0}};
        for (int[] step : steps) {
            MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[step[1]];
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[step[1]];
            for (int i = 0; i < step[1]; i++) {
                props[i] = new MotionEvent.PointerProperties();
                props[i].id = i;
                coords[i] = new MotionEvent.PointerCoords();
                // Each pointer gets its own id and its own x, 100 and 200.
                coords[i].x = 100 * (i + 1);
            }
            touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], step[1], props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
            assertEquals("Touch points : " + step[2], touch.countText.getText().toString());
        }
    }
}
