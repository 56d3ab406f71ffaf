/*
 * Accelerometer listener that reports movement whenever the acceleration magnitude strays from
 * standard gravity in either direction.
 */
package holder;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.google.android.gms.internal.measurement.SensorScreenHelper;

/**
 * Movement: the acceleration differs from gravity alone by more than 1.5 m/s².
 */
public final class HelperCallback implements SensorEventListener {

    public final SensorScreenHelper listener;

    public HelperCallback(SensorScreenHelper listener) {
        this.listener = listener;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // abs catches both extra push and a drop below gravity. A magnitude of 11.5 gives 1.69,
        // which reports; 8.5 gives 1.31, which stays silent. No debounce.
        if (Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH) > 1.5) {
            listener.detected("Movement detected");
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
