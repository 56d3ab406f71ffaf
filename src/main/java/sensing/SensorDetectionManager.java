/*
 * init must run before startDetection, because it obtains the SensorManager used for registering.
 * The detectors map keys each registered detector by its SensorScreenHelper, so a listener has at
 * most one active detector. Every registration uses the default accelerometer at game rate.
 */
package sensing;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.google.android.gms.internal.measurement.SensorScreenHelper;

import java.util.HashMap;

/**
 * Runs the gesture detectors: each one listens to the accelerometer from startDetection until
 * stopDetection is called with the same listener.
 */
public final class SensorDetectionManager {

    /** The screen that called init; the screens clear it when they pause. */
    public Context context;

    public SensorManager sensorManager;

    public final HashMap<SensorScreenHelper, SensorEventListener> detectors = new HashMap<>();

    public final void init(Context context) {
        this.context = context;
        this.sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public final void startDetection(SensorEventListener detector, SensorScreenHelper listener) {
        // Stopping first replaces any detector already running for this listener, instead of
        // leaving both registered.
        stopDetection(listener);
        detectors.put(listener, detector);
        // On a device with no accelerometer, getDefaultSensor returns null and registerListener
        // returns false, while the detector stays in the map.
        sensorManager.registerListener(detector, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
    }

    public final void stopDetection(SensorScreenHelper listener) {
        // remove gives null for an unknown listener, so a second stop does nothing.
        SensorEventListener detector = detectors.remove(listener);
        if (detector != null) {
            sensorManager.unregisterListener(detector);
        }
    }
}
