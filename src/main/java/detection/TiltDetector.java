/*
 * Accelerometer listener that looks only at the x reading, against a symmetric threshold of 4
 * m/s², and reports which side is down.
 */
package detection;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.google.android.gms.internal.measurement.SensorScreenHelper;

/**
 * A sideways tilt: gravity along the x axis beyond 4 m/s² (about 25°); positive x means the left
 * edge is down.
 */
public final class TiltDetector implements SensorEventListener {

    public final SensorScreenHelper listener;

    public TiltDetector(SensorScreenHelper listener) {
        this.listener = listener;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        // Readings from -4 to 4 inclusive report nothing. There is no debounce, so a steady x of 5
        // repeats "Tilted left" on every sample.
        if (x > 4f) {
            listener.detected("Tilted left");
        } else if (x < -4f) {
            listener.detected("Tilted right");
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
