/*
 * Shows the direction the device is turning around its z axis, as a live gyroscope readout.
 * onCreate looks up the gyroscope and styles the views. onResume registers this activity as the
 * listener and onPause removes it, so events arrive only while the screen is in the foreground.
 * onSensorChanged then writes "Anti-clockwise" or "Clockwise" into valueText.
 */
package com.obverix.sensorbox.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obverix.sensorbox.R;

public class GyroTest extends AppCompatActivity implements SensorEventListener {


    public SensorManager sensorManager;
    /**
     * Default gyroscope, looked up once in onCreate and reused by every onResume registration.
     */
    public Sensor gyroscope ;
    /**
     * Label updated from sensor events; it keeps its previous text while the reading stays near
     * zero.
     */
    public TextView valueText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gyro_test);

        sensorManager=(SensorManager)getSystemService(Context.SENSOR_SERVICE);
        gyroscope=sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

        TextView sens = (TextView) findViewById(R.id.sens);
        TextView box = (TextView) findViewById(R.id.box);
        valueText = (TextView) findViewById(R.id.magnet_value);
        TextView magnet_title = (TextView)findViewById(R.id.magnet_title);
        TextView magnet_desc = (TextView)findViewById(R.id.magnet_desc);


        Typeface js_left = Typeface.createFromAsset(getAssets(), "fonts/josl.ttf");
        Typeface js_right = Typeface.createFromAsset(getAssets(), "fonts/josr.ttf");

        sens.setTypeface(js_right);
        box.setTypeface(js_left);
        valueText.setTypeface(js_right);
        magnet_title.setTypeface(js_right);
        magnet_desc.setTypeface(js_left);





    }

    @Override
    public final void onPause() {
        super.onPause();

        // Stops event delivery while the activity is paused; onResume registers it again.
        sensorManager.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        sensorManager.registerListener(this,gyroscope,
                SensorManager.SENSOR_DELAY_NORMAL);

    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Index 2 is the angular speed around the z axis in rad/s; positive values turn
        // counter-clockwise.
        float value = event.values[2];

        // Readings between -0.5 and 0.5 change nothing. For example, 0.8 shows "Anti-clockwise",
        // -0.7 shows "Clockwise", and 0.3 keeps the last text.
        if (value>0.5f)
        {
            valueText.setText("Anti-clockwise");
        }
        else if (value<-0.5f)
        {
            valueText.setText("Clockwise");
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
