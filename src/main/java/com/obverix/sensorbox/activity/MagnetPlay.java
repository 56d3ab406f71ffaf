/*
 * Shows a live magnetic-field reading as text and as a progress bar. onCreate inflates the layout,
 * styles the text and prepares a shared number format. The listener is registered in onResume and
 * removed in onPause. Each magnetic-field event is reduced to the length of its three-axis vector
 * in µT, which sets both the text and the bar.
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

public class MagnetPlay extends AppCompatActivity implements SensorEventListener {

    /**
     * Static, so all instances share it; it is rebuilt on every onCreate and must exist before the
     * first event arrives.
     */
    public static DecimalFormat decimalFormat;

    public AnimateHorizontalProgressBar progressBar;
    public SensorManager sensorManager;
    public TextView textView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.magnetplay);
        this.textView = (TextView) this.findViewById(R.id.magnet_value);
        this.progressBar = (AnimateHorizontalProgressBar) this.findViewById(R.id.animate_progress_bar);
        final TextView sens = (TextView) this.findViewById(R.id.sens);
        final TextView box = (TextView) this.findViewById(R.id.box);
        final ImageView magnet_image = (ImageView) this.findViewById(R.id.magnet_image);
        final TextView magnet_title = (TextView) this.findViewById(R.id.magnet_title);
        final TextView magnet_desc = (TextView) this.findViewById(R.id.magnet_desc);

        Glide.with(this).load(R.drawable.magnet).into(magnet_image);

        final Typeface dosis_L = Typeface.createFromAsset(this.getAssets(), "fonts/josl.ttf");
        final Typeface dosis_R = Typeface.createFromAsset(this.getAssets(), "fonts/josr.ttf");

        box.setTypeface(dosis_L);
        sens.setTypeface(dosis_R);
        this.textView.setTypeface(dosis_R);
        magnet_desc.setTypeface(dosis_L);
        magnet_title.setTypeface(dosis_R);

        // Gives a range of 0 to 1000 µT for the bar; readings are truncated to whole microtesla
        // when shown.
        this.progressBar.setMax(1000);
        this.progressBar.setProgress(0);

        // US symbols with '.' as separator keep the decimal point fixed whatever the device
        // locale; "#.000" gives three decimals, so 45.1234 shows as 45.123.
        final DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
        decimalFormatSymbols.setDecimalSeparator('.');
        MagnetPlay.decimalFormat = new DecimalFormat("#.000", decimalFormatSymbols);
        this.sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops event delivery while the screen is not in the foreground, pairing with the
        // registration in onResume.
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the sensor running only while the
        // screen is in the foreground.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int n) {
    }

    @Override
    public final void onSensorChanged(final SensorEvent sensorEvent) {
        // Only magnetic-field events update the display.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            final float x = sensorEvent.values[0];
            final float y = sensorEvent.values[1];
            final float z = sensorEvent.values[2];
            // Field strength is the vector length: x 30, y 40, z 0 gives 50, shown as "EMF :
            // 50.000 µT".
            final double n = Math.sqrt((x * x) + (y * y) + (z * z));
            final StringBuilder sb = new StringBuilder();
            final String format = MagnetPlay.decimalFormat.format(n);
            sb.append("EMF : ");
            sb.append(format);
            sb.append(" \u00b5T");
            final String string = sb.toString();
            this.textView.setText((CharSequence) string);
            // The cast drops the fraction, so 50.9 moves the bar to 50.
            this.progressBar.setProgress((int) n);
        }
    }
}
