/*
 * Turns accelerometer and magnetometer events into a compass azimuth in degrees. Each event is
 * smoothed into gravity or geomagnetic with a low-pass filter. Both vectors then feed
 * SensorManager.getRotationMatrix and getOrientation, and the bearing, wrapped to 0..360, goes to
 * listener if one is set. The constructor only looks up the sensors; events arrive only after this
 * object is registered with sensorManager.
 */
package app.dialogs;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.sensors.Logger;

//Class for calculating azimuth value from accel and magnetic field sensors
public final class OrientationTracker implements SensorEventListener {
    public final SensorManager sensorManager;
    /**
     * getDefaultSensor returns null on a device without that sensor.
     */
    public final Sensor accelerometer;
    public final Sensor magnetometer;

    /**
     * The filtered vectors start at zero and persist across events. The rotation is rebuilt from
     * both vectors whichever sensor fired.
     */
    public final float[] gravity = new float[3];
    public final float[] geomagnetic = new float[3];

    public final float[] rotationMatrix = new float[9];
    public final float[] inclinationMatrix = new float[9];

    /**
     * When this is null the azimuth is still computed but not reported.
     */
    public Logger listener;

    public OrientationTracker(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Each new reading contributes 3 percent. For example, gravity[0] at 0 and a reading of
        // 9.8 gives 0.294, so the filter needs many events to settle.
        final float alpha = 0.97f;

        // The lock keeps the filtered arrays and the matrices from being written and read at the
        // same time by concurrent callbacks.
        synchronized (this) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

                gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0];
                gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1];
                gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2];

            }

            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

                geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * event.values[0];
                geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * event.values[1];
                geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * event.values[2];

            }

            // Returns false when the two vectors cannot define a rotation, such as while they are
            // still near their zero start. In that case nothing is reported for this event.
            boolean success = SensorManager.getRotationMatrix(rotationMatrix,
                    inclinationMatrix, gravity, geomagnetic);

            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientation);

                float bearing = (float) Math.toDegrees(orientation[0]);
                // After conversion the azimuth lies in -180..180. Adding 360 and taking the
                // remainder maps it into 0..360: -90 gives 270, and 90 stays 90.
                bearing = (bearing + 0) + 360;
                bearing = bearing % 360;

                if(listener!=null) {
                    listener.updateAzimuth(bearing);
                }

            }
        }
    }


    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
