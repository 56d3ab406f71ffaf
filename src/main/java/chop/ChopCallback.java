package chop;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.google.android.gms.internal.measurement.l3_2;

/**
 * A chop: a sharp swing along the device's long (y) axis, above 25 m/s² (over 2.5 g).
 */
public final class ChopCallback implements SensorEventListener {

    public final l3_2 listener;

    public ChopCallback(l3_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (Math.abs(event.values[1]) > 25f) {
            listener.detected("Chop detected");
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
