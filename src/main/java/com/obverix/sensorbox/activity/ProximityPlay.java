/*
 * Plays a Lottie animation while an object is close to the proximity sensor and cancels it when
 * nothing is near. onCreate applies the same density and font-scale setup as the other sensor
 * screens, inflates the layout, finds the proximity sensor and sets fonts. onResume and onPause
 * register and unregister this activity as the sensor listener, so readings arrive only while the
 * screen is in the foreground.
 */
package com.obverix.sensorbox.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.transition.Explode;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.obverix.sensorbox.R;

public class ProximityPlay extends AppCompatActivity implements SensorEventListener {

    public SensorManager sensorManager;
    /**
     * Null on devices without a proximity sensor; onResume then never registers, so
     * onSensorChanged, which reads this field, is never called.
     */
    public Sensor proximitySensor;
    public LottieAnimationView animationView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Explode());
        getWindow().setExitTransition(new Explode());


        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 0.85; //0.85 small size, 1 normal size, 1,15 big etc

        //get metrics of device
        configuration = getResources().getConfiguration();

        if (configuration != null) {
            int densityDpi = configuration.densityDpi;

            // The same density buckets as the other screens: for example 440 dpi becomes 400 and
            // 480 becomes 400, but 485 becomes 500.
            if (densityDpi >= 485) {
                configuration.densityDpi = 500;
            } else if (densityDpi >= 300) {
                configuration.densityDpi = 400;
            } else if (densityDpi >= 100) {
                configuration.densityDpi = 200;
            }

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.densityDpi * metrics.density;
            getResources().updateConfiguration(configuration, metrics);

        }

        setContentView(R.layout.prox_play);

        // The manager is kept in a field because onResume and onPause need it to register and
        // unregister the listener.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        animationView = findViewById(R.id.animation_view);

        TextView fas = findViewById(R.id.sensor_name);
        TextView as = findViewById(R.id.sensor_inst);
        TextView aus = findViewById(R.id.sens);
        TextView ass = findViewById(R.id.box);

        String filename = "fonts/josl.ttf";
        String filenametwo = "fonts/josr.ttf";
        final Typeface left = Typeface.createFromAsset(getAssets(),filename);
        final Typeface right = Typeface.createFromAsset(getAssets(),filenametwo);

        fas.setTypeface(right);
        as.setTypeface(left);
        ass.setTypeface(left);
        aus.setTypeface(right);

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering on pause stops sensor delivery while the activity is hidden; it is paired
        // with the registration in onResume.
        sensorManager.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (proximitySensor != null) {
            // The third argument is a sampling period in microseconds, so 2000000 asks for about
            // one reading every two seconds; the system may deliver them faster or slower.
            sensorManager.registerListener(this, proximitySensor, 2000000);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // For the proximity sensor, values[0] is the distance reading; many sensors report only 0
        // or their maximum range.
        float value = event.values[0];


        // Play while something is near the sensor, stop otherwise.
        if ((value < proximitySensor.getMaximumRange())) {
            animationView.playAnimation();
        } else {
            animationView.cancelAnimation();
        }

    }

}
