/*
 * Runs the five gesture screens reachable from the sensor-events list and feeds each one readings
 * from a shadow accelerometer. For each screen, a reading below its gesture leaves the text alone,
 * and the gesture sets the expected message. Pausing must unregister every sensor listener until
 * resume registers again with Detectors.manager pointed at that screen.
 */
package com.obverix.sensorbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.widget.TextView;

import android.app.Activity;

import java.util.List;


import com.obverix.sensorbox.activity.*;

import detection.Detectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class GesturesTest {

    /**
     * Order matters: index i is both the list tile clicked and the row of BELOW, GESTURE and SAYS
     * used for that screen.
     */
    static final List<Class<? extends Activity>> SCREENS = List.of(ShakeActivity.class, MoveActivity.class,
            ChopActivity.class, FaceActivity.class, TiltActivity.class);

    /** Per screen: a reading below its threshold, then one of its gesture, and what it then says. */
    static final float[][] BELOW = {{15f, 10f, 5f}, {0f, 0f, 10.5f}, {0f, 20f, 0f}, {0f, 0f, 8f}, {3f, 0f, 9f}};
    static final float[][] GESTURE = {{25f, 15f, 5f}, {0f, 0f, 13f}, {0f, 30f, 0f}, {0f, 0f, -9.8f}, {-6f, 0f, 7f}};
    static final String[] SAYS = {"Shake detected (1)", "Movement detected", "Chop detected", "Screen facing down",
            "Tilted right"};

    Sensor accelerometer;
    ShadowSensorManager sensors;

    /**
     * The accelerometer is added before the activity is built, so the sensor manager already lists
     * it when screens ask for one.
     */
    SensorEvents events() {
        sensors = shadowOf(SensorsTest.manager());
        accelerometer = SensorsTest.add(Sensor.TYPE_ACCELEROMETER, "Accel");
        return Robolectric.buildActivity(SensorEvents.class).setup().get();
    }

    void feed(float... values) {
        SensorsTest.send(accelerometer, values);
    }

    @Test
    public void eachScreenDetectsItsGestureOnlyWhileResumed() {
        SensorEvents events = events();
        for (int i = 0; i < SCREENS.size(); i++) {
            HomeTest.click(events.recyclerView, i);
            ActivityController<?> controller = Robolectric.buildActivity(SCREENS.get(i),
                    shadowOf(events).getNextStartedActivity()).setup();
            assertEquals(SCREENS.get(i), controller.get().getClass());
            TextView text = controller.get().findViewById(R.id.body_text);
            String before = text.getText().toString();
            feed(BELOW[i]);
            assertEquals(SCREENS.get(i).getSimpleName(), before, text.getText().toString());
            feed(GESTURE[i]);
            assertEquals(SAYS[i], text.getText().toString());

            // Clearing the text makes any write during the pause visible, since the gesture's
            // message would otherwise already be there.
            text.setText("");
            controller.pause();
            feed(GESTURE[i]);
            assertEquals("", text.getText().toString());
            assertTrue(sensors.getListeners().isEmpty());
            controller.resume();
            // After resume, the detector manager's context must be this screen again and not an
            // earlier one.
            assertSame(controller.get(), Detectors.manager.context);
            feed(GESTURE[i]);
            assertFalse(text.getText().toString().isEmpty());

            controller.get().findViewById(R.id.dialog_button1).performClick();
            assertTrue(controller.get().isFinishing());
            // Each screen's lifecycle ends before the next screen is built, so only one screen's
            // listeners exist at a time.
            controller.pause().stop().destroy();
        }
    }
}
