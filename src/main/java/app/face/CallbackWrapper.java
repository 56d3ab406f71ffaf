/*
 * A sensor listener that reads gravity along the z axis and reports which way the screen faces. It
 * reports only when the side changes.
 */
package app.face;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.google.android.gms.internal.measurement.SensorScreenHelper;

/**
 * Screen face: gravity along the z axis beyond 9 m/s² means the screen faces up, below -9 m/s²
 * down. Only a change of side is reported.
 */
public final class CallbackWrapper implements SensorEventListener {

    public final SensorScreenHelper listener;

    /**
     * Stays null until the first reading beyond ±9.
     */
    public String side;

    public CallbackWrapper(SensorScreenHelper listener) {
        this.listener = listener;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float z = event.values[2];
        // Between -9 and 9 the previous side is kept. For example, 9.5 gives up; a later 3.0 still
        // gives up and nothing is reported.
        String now = z > 9f ? "Screen facing up" : z < -9f ? "Screen facing down" : side;
        // now is null only before the first decisive reading, and a repeat of the same side is
        // ignored.
        if (now != null && !now.equals(side)) {
            side = now;
            listener.detected(now);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
