/*
 * Walks from the home screen into the Sensors list and its detail screens, registering sensors
 * through the shadow SensorManager. Each screen's list is read back as "title=value" strings. The
 * plot-dialog tests send events and count the chart's entries per axis. manager, add and send are
 * shared with PlayTest, which builds on the same shadow.
 */
package com.obverix.sensorbox;

import static com.obverix.sensorbox.HomeTest.click;
import static com.obverix.sensorbox.HomeTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.SensorPlotDialog;

import com.github.mikephil.charting.data.LineData;
import com.obverix.sensorbox.activity.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public final class SensorsTest {

    /**
     * Returns the application's manager, so sensors added to its shadow are the ones every screen
     * finds.
     */
    static SensorManager manager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    static Sensor add(int type, String name) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensor).setName(name);
        // The vendor is written straight into the Sensor's field, and the accel test reads it back
        // in row 2.
        ReflectionHelpers.setField(sensor, "mVendor", "Acme");
        shadowOf(manager()).addSensor(sensor);
        return sensor;
    }

    /** The rows a screen's list shows, as "title=value". */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = HomeTest.row(list, i);
            rows.add(((TextView) row.findViewById(R.id.title)).getText() + "="
                    + ((TextView) row.findViewById(R.id.value)).getText());
        }
        return rows;
    }

    static Sensors sensors() throws Exception {
        Activity home = AppRun.home();
        click(home.recyclerView, 0);
        return AppRun.next(home, Sensors.class);
    }

    static <T extends android.app.Activity> T open(Sensors sensors, int pos, Class<T> type) {
        click(sensors.recyclerView, pos);
        return AppRun.next(sensors, type);
    }

    @Test
    public void sensorsListOpensEachDetailScreen() throws Exception {
        Sensors sensors = sensors();
        // There are 21 entries, and positions 0–7 open these screens. Position 9 opens
        // OtherSensors only after a pressure sensor is registered, and position 20 passes
        // "SignificantMotion" as its origin.
        assertEquals(21, sensors.recyclerView.getAdapter().getItemCount());
        Class<?>[] screens = {Accel.class, Gyroscope.class, Magnet.class, LinearAccel.class, RotationVector.class,
                GeoRotationVector.class, GameRotationVector.class, Gravity.class};
        for (int i = 0; i < screens.length; i++) {
            click(sensors.recyclerView, i);
            assertEquals(screens[i].getName(), shadowOf(sensors).getNextStartedActivity().getComponent().getClassName());
        }
        // Registered after the list is shown but before the detail screen opens, so that screen
        // finds it.
        add(Sensor.TYPE_PRESSURE, "Baro 1");
        OtherSensors pressure = open(sensors, 9, OtherSensors.class);
        assertEquals("Pressure", pressure.getIntent().getStringExtra("origin"));
        assertEquals("Pressure", pressure.sensorNameView.getText().toString());
        List<String> rows = rows(pressure.recyclerView);
        assertEquals(7, rows.size());
        assertEquals("Name=Baro 1", rows.get(1));
        click(sensors.recyclerView, 20);
        assertEquals("SignificantMotion", shadowOf(sensors).getNextStartedActivity().getStringExtra("origin"));
    }

    @Test
    public void accelShowsItsSensorOrNotAvailable() throws Exception {
        Sensors sensors = sensors();
        // With no accelerometer yet, every one of the 7 rows reads "Not available".
        List<String> none = rows(open(sensors, 0, Accel.class).recyclerView);
        assertEquals(7, none.size());
        for (String row : none) assertTrue(row, row.endsWith("=Not available"));
        add(Sensor.TYPE_ACCELEROMETER, "Accel 3000");
        // A screen opened after add lists status, name and vendor in rows 0–2.
        List<String> rows = rows(open(sensors, 0, Accel.class).recyclerView);
        assertEquals(7, rows.size());
        assertEquals("Status=Available", rows.get(0));
        assertEquals("Name=Accel 3000", rows.get(1));
        assertEquals("Vendor=Acme", rows.get(2));
    }

    /**
     * Clicks R.id.dialog_button and idles so the fragment transaction commits. Returns the shown
     * SensorPlotDialog, or null when none appeared, as happens without a sensor.
     */
    static SensorPlotDialog plot(AppCompatActivity screen) {
        screen.findViewById(R.id.dialog_button).performClick();
        idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SensorPlotDialog) return (SensorPlotDialog) f;
        }
        return null;
    }

    static void send(Sensor sensor, float... values) {
        // Timestamped with elapsed realtime in nanoseconds, the clock that sensor events use.
        shadowOf(manager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(values).setTimestamp(SystemClock.elapsedRealtimeNanos()).build(), sensor);
    }

    /**
     * Returns the entry counts of the chart's first three data sets.
     */
    static int[] counts(SensorPlotDialog dialog) {
        LineData data = dialog.chart.getData();
        return new int[] {data.getDataSetByIndex(0).getEntryCount(), data.getDataSetByIndex(1).getEntryCount(),
                data.getDataSetByIndex(2).getEntryCount()};
    }

    @Test
    public void realPlotChartsGyroscopeReadings() throws Exception {
        Sensor gyro = add(Sensor.TYPE_GYROSCOPE, "Gyro");
        Gyroscope screen = Robolectric.buildActivity(Gyroscope.class).setup().get();
        List<String> rows = rows(screen.recyclerView);
        assertTrue(rows.toString(), rows.get(5).endsWith(" rad/s") && rows.get(6).endsWith(" rad/s"));
        SensorPlotDialog dialog = plot(screen);
        send(gyro, 1.5f, -2f, 0.25f);
        // The texts drop trailing zeros: 1.5, -2 and 0.25. Each of the three sets now has one
        // entry, and the x entry is stored as 6.5.
        assertEquals("x : 1.5", dialog.xAxisText.getText().toString());
        assertEquals("y : -2", dialog.yAxisText.getText().toString());
        assertEquals("z : 0.25", dialog.zAxisText.getText().toString());
        assertEquals("[1, 1, 1]", java.util.Arrays.toString(counts(dialog)));
        assertEquals(6.5f, dialog.chart.getData().getDataSetByIndex(0).getEntries().get(0).getY(), 0f);
        // Waits at most 200 × 50 ms = 10 s for the dialog to accept its next reading.
        for (int i = 0; i < 200 && !dialog.awaitingFirstReading; i++) Thread.sleep(50); // the loop re-arms each tick
        send(gyro, 3f, 0f, 1f);
        assertEquals("[2, 2, 2]", java.util.Arrays.toString(counts(dialog)));
        assertEquals("x : 3", dialog.xAxisText.getText().toString());
        // Without the loop re-arming it, the dialog takes at most the one reading already allowed.
        dialog.plotThread.interrupt();
        dialog.plotThread.join(10000);
        assertFalse(dialog.plotThread.isAlive());
        // After the join, this first send may still be taken once, but the second must add
        // nothing, so the count is sampled between them.
        send(gyro, 4f, 4f, 4f);
        int taken = counts(dialog)[0];
        send(gyro, 5f, 5f, 5f);
        assertEquals(taken, counts(dialog)[0]);
        // Each other screen's button reads the sensor it keeps.
        add(Sensor.TYPE_GRAVITY, "G");
        add(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR, "Geo");
        // With their sensors registered, both screens must show a dialog.
        assertTrue(plot(Robolectric.buildActivity(Gravity.class).setup().get()) != null);
        assertTrue(plot(Robolectric.buildActivity(GeoRotationVector.class).setup().get()) != null);
    }

    @Test
    public void realPlotWithoutSensorToasts() {
        // With no gyroscope registered, no dialog appears and the screen shows a toast instead.
        assertEquals(null, plot(Robolectric.buildActivity(Gyroscope.class).setup().get()));
        assertEquals("Sensor not available", ShadowToast.getTextOfLatestToast());
    }
}
