/*
 * Accelerometer listener that turns each reading into a g-force and reports a numbered shake to
 * its SensorScreenHelper. lastShake and count persist across events for the detector's whole life.
 */
package detection;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.google.android.gms.internal.measurement.SensorScreenHelper;

/**
 * A shake: the acceleration reaches 2.5 g, counted at most once per half second.
 */
public final class ShakeDetector implements SensorEventListener {

    public final SensorScreenHelper listener;

    public long lastShake;

    public int count;

    public ShakeDetector(SensorScreenHelper listener) {
        this.listener = listener;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Magnitude divided by standard gravity. A reading of (0, 0, 29.4) gives about 3 g; lying
        // still gives about 1 g.
        double gForce = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        // The gap must be strictly more than 500 ms. The first shake always passes, because
        // lastShake starts at 0.
        if (gForce >= 2.5 && now - lastShake > 500) {
            lastShake = now;
            // Pre-increment, so the first message reads (1).
            listener.detected("Shake detected (" + ++count + ")");
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
