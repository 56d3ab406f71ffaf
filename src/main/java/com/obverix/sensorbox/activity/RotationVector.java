/*
 * Shows a detail screen for the rotation vector sensor. onCreate applies the density and
 * font-scale setup, inflates the shared detail layout and sets fonts and fixed texts. It hooks the
 * plot button to a ClickDispatcher and logs the analytics screen. It then looks up the default
 * rotation vector sensor and fills seven label/value rows, either from the sensor or from the
 * not-available string, shown through InfoAdapter in a vertical RecyclerView.
 */
package com.obverix.sensorbox.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.transition.Explode;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.ClickDispatcher;
import app.ui.list.InfoAdapter;

import model.TypedItem;

import com.obverix.sensorbox.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import soup.neumorphism.NeumorphCardView;

public class RotationVector extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Looked up once in onCreate; null when the device has no rotation vector sensor, which
     * selects the not-available rows.
     */
    public Sensor rotationSensor;
    /**
     * Holds exactly seven rows after onCreate, in the same order and with the same labels whether
     * or not the sensor exists.
     */
    public final ArrayList<TypedItem> detailItems = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Explode());
        getWindow().setExitTransition(new Explode());


        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 0.85; //0.85 small size, 1 normal size, 1,15 big etc

        //get metrics of device
        configuration  = getResources().getConfiguration();

        if  (configuration != null) {
            int densityDpi = configuration.densityDpi;

            // Density is bucketed before layout inflation: 400 dpi and above but under 485 maps to
            // 400, 485 and up to 500, 100 to 299 to 200.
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
            // Must run before setContentView so the accel layout is inflated with the adjusted
            // density and scaled text size.
            getResources().updateConfiguration(configuration, metrics);

        }
        setContentView(R.layout.accel);

        TextView fas = findViewById(R.id.sensor_name);
        TextView as = findViewById(R.id.sensor_desc);
        TextView aus = findViewById(R.id.sens);
        TextView ass = findViewById(R.id.box);
        recyclerView = findViewById(R.id.recycler_view);
        // The card is the tappable plot button; its label is the real_plot text view, which gets
        // the regular face below.
        final NeumorphCardView cardView = findViewById(R.id.dialog_button);
        final TextView real = findViewById(R.id.real_plot);

        String filename = "fonts/josl.ttf";
        String filenametwo = "fonts/josr.ttf";
        final Typeface left = Typeface.createFromAsset(getAssets(),filename);
        final Typeface right = Typeface.createFromAsset(getAssets(),filenametwo);

        fas.setTypeface(right);
        as.setTypeface(left);
        ass.setTypeface(left);
        aus.setTypeface(right);
        real.setTypeface(right);

        // The title and description are set in code because the accel layout is shared, so they
        // override whatever text the layout carries.
        fas.setText(getString(R.string.rot_vec));
        as.setText(getString(R.string.rot_vec_desc));

        // The click handling is delegated to ClickDispatcher with this activity and the code 13,
        // so what the button opens is decided there rather than here.
        cardView.setOnClickListener(new ClickDispatcher(this, 13));
        // Logs this screen to Firebase Analytics as "RotVec" each time the activity is created.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"RotVec",null);

        // Get the rotation vector sensor.
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when the device lacks this sensor type, so the check below
        // must come before any call on rotationSensor.
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);

        // Get sensor info.
        if (rotationSensor != null) {
            detailItems.add(new TypedItem(getString(R.string.status), getString(R.string.status_av), "det"));
            detailItems.add(new TypedItem(getString(R.string.name), rotationSensor.getName(), "det"));
            detailItems.add(new TypedItem(getString(R.string.vendor_av), rotationSensor.getVendor(), "det"));
            detailItems.add(new TypedItem(getString(R.string.version), String.valueOf(rotationSensor.getVersion()), "det"));
            // Power is a float in milliamps with " mA" appended, for example "0.5 mA"; the other
            // numeric rows use String.valueOf with no unit.
            detailItems.add(new TypedItem(getString(R.string.power), String.valueOf(rotationSensor.getPower()).concat(" mA"), "det"));
            detailItems.add(new TypedItem(getString(R.string.resolution), String.valueOf(rotationSensor.getResolution()), "det"));
            detailItems.add(new TypedItem(getString(R.string.max_range), String.valueOf(rotationSensor.getMaximumRange()), "det"));
        } else {
            // Each value becomes the not-available string while the labels stay the same, so the
            // list still has seven rows.
            detailItems.add(new TypedItem(getString(R.string.status), getString(R.string.status_na), "det"));
            detailItems.add(new TypedItem(getString(R.string.name), getString(R.string.status_na), "det"));
            detailItems.add(new TypedItem(getString(R.string.vendor_av), getString(R.string.status_na), "det"));
            detailItems.add(new TypedItem(getString(R.string.version), getString(R.string.status_na), "det"));
            detailItems.add(new TypedItem(getString(R.string.power), getString(R.string.status_na), "det"));
            detailItems.add(new TypedItem(getString(R.string.resolution), getString(R.string.status_na), "det"));
            detailItems.add(new TypedItem(getString(R.string.max_range), getString(R.string.status_na), "det"));
        }

        // Create recycler view list of device info.
        InfoAdapter infoAdapter = new InfoAdapter(detailItems, RotationVector.this, 2);

        // Set recycler view adapter and layout manager.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // The item animator and adapter are set after the layout manager; the list content is
        // fixed once the adapter is set.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(infoAdapter);

    }

}
