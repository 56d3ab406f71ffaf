/*
 * Shows a compass screen. onCreate inflates the layout, applies two asset fonts, stores the dial
 * image and degree text in public fields, and builds an OrientationTracker around this activity
 * with a Logger as its listener. onResume registers that tracker for accelerometer and
 * magnetometer events, and onPause unregisters it, so events arrive only between those two calls.
 */
package com.obverix.sensorbox.activity;

import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.OrientationTracker;

import com.obverix.sensorbox.R;

import app.sensors.Logger;

public class CompassTest extends AppCompatActivity {

    public ImageView dialImage;                     // Compass dial image
    public float azimuth;
    public static final int DEFAULT = 0;
    public OrientationTracker sensorListener;       // Used to access SensorEventListener
    public TextView degreeView;                     // Used to store Degree TextView

    @Override
    public final void onCreate(Bundle savedInstanceState) {             // Inflate all Resources
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compass_test);

        TextView sens = findViewById(R.id.sens);
        TextView box = findViewById(R.id.box);

        TextView name = findViewById(R.id.compass_title);

        Typeface left = Typeface.createFromAsset(getAssets(), "fonts/josl.ttf");
        Typeface right = Typeface.createFromAsset(getAssets(), "fonts/josr.ttf");

        box.setTypeface(left);
        sens.setTypeface(right);
        dialImage = findViewById(R.id.image_dial);
        degreeView = findViewById(R.id.degree_view);
        name.setTypeface(right);
        degreeView.setTypeface(right);

        // Created once per activity instance and reused across every pause and resume, so it must
        // exist before onResume first registers it.
        sensorListener = new OrientationTracker(this);
        sensorListener.listener = new Logger(this, 11);
    }

    @Override
    public final void onPause() {            // Stop listening for sensor updates while paused
        super.onPause();
        // Calling unregisterListener with only the listener removes it from every sensor, so this
        // one call undoes both registrations made in onResume.
        sensorListener.sensorManager.unregisterListener(sensorListener);
    }

    @Override
    public final void onResume() {           // Register both sensors again when resumed
        super.onResume();
        OrientationTracker o = sensorListener;
        // The same tracker object receives events from both sensors, at the game rate, which is
        // faster than the default UI delay.
        o.sensorManager.registerListener(o, o.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        o.sensorManager.registerListener(o, o.magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }
}
