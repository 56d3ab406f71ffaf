/*
 * Sensor listener that reports a chop to its helper whenever the second reading value exceeds 25
 * in magnitude; accuracy changes are ignored.
 */
package chop;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.google.android.gms.internal.measurement.SensorScreenHelper;

/**
 * A chop: a sharp swing along the device's long (y) axis, above 25 m/s² (over 2.5 g).
 */
public final class ChopCallback implements SensorEventListener {

    public final SensorScreenHelper listener;

    public ChopCallback(SensorScreenHelper listener) {
        this.listener = listener;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // The absolute value lets a swing in either direction count, and every sample over the
        // limit reports again, so one chop spanning several samples reports several times.
        if (Math.abs(event.values[1]) > 25f) {
            listener.detected("Chop detected");
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
