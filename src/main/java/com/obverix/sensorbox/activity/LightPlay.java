/*
 * Shows live ambient light readings as text and as a progress bar. onCreate inflates the layout,
 * loads an image with Glide, styles the text and sets the bar to a 0–1000 range. onResume
 * registers this activity for the light sensor and onPause unregisters it, so readings update only
 * while the screen is in the foreground. Each reading goes to onSensorChanged, which writes the
 * lux value into both views.
 */
package com.obverix.sensorbox.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obverix.sensorbox.R;
import com.bumptech.glide.Glide;
import com.daasuu.ahp.AnimateHorizontalProgressBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LightPlay extends AppCompatActivity implements SensorEventListener {



        /**
         * Obtained in onCreate and used by onResume and onPause, which must find it already set.
         */
        public SensorManager sensorManager;
        public TextView valueText;
        /**
         * Progress bar driven by the lux reading; its maximum is 1000.
         */
        public AnimateHorizontalProgressBar progressBar;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.light_play);
        valueText = (TextView) findViewById(R.id.magnet_value);
        progressBar = (AnimateHorizontalProgressBar) findViewById(R.id.animate_progress_bar);
        TextView sens = (TextView) findViewById(R.id.sens);
        TextView box = (TextView) findViewById(R.id.box);
        ImageView magnet_image = (ImageView)findViewById(R.id.magnet_image);
        TextView magnet_title = (TextView)findViewById(R.id.magnet_title);
        TextView magnet_desc = (TextView)findViewById(R.id.magnet_desc);

        Glide.with(this).load(R.drawable.lighta).into(magnet_image);

        Typeface js_left = Typeface.createFromAsset(getAssets(), "fonts/josl.ttf");
        Typeface js_right = Typeface.createFromAsset(getAssets(), "fonts/josr.ttf");

        box.setTypeface(js_left);
        sens.setTypeface(js_right);
        valueText.setTypeface(js_right);
        magnet_desc.setTypeface(js_left);
        magnet_title.setTypeface(js_right);

        // The bar spans 0 to 1000 lux and starts empty until the first reading arrives.
        progressBar.setMax(1000);
        progressBar.setProgress(0);

        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);


        symbols.setDecimalSeparator('.');
        DecimalFormat format = new DecimalFormat("#.000",symbols);



            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);



    }

    @Override
    public final void onPause() {
        super.onPause();

        sensorManager.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The light sensor is looked up again on every resume rather than being stored in a field.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
                SensorManager.SENSOR_DELAY_NORMAL);

    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Shows the raw float reading, e.g. "Illuminance : 312.7 lx".
        valueText.setText("Illuminance : " + event.values[0] + " lx");
        // The cast drops the fraction, so 312.7 lx sets progress 312 out of the maximum of 1000.
        progressBar.setProgress((int)event.values[0]);

    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
