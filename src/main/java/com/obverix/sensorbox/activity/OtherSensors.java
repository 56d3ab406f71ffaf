/*
 * Shows a detail screen for one hardware sensor, chosen by the "origin" string in the launching
 * intent. onCreate caps the display density and sets the font scale, inflates the shared layout
 * and applies two asset fonts. It then maps the origin string to a title, a description, an
 * analytics screen name and a default sensor. Finally it fills detailItems with seven label/value
 * rows, taken either from the sensor or from a not-available string, and binds them to the
 * RecyclerView through InfoAdapter.
 */
package com.obverix.sensorbox.activity;

import android.content.Context;
import android.content.Intent;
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

import app.ui.list.InfoAdapter;

import model.TypedItem;

import com.obverix.sensorbox.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class OtherSensors extends AppCompatActivity {

    // UI referencess.
    public TextView sensorNameView, sensorDescView;
    /**
     * Set by the origin switch in onCreate; stays null when the device has no such sensor, for
     * "Fingerprint", or for an origin string that matches no case, and that null selects the
     * not-available rows.
     */
    public Sensor sensor;
    /**
     * Filled only once, in onCreate, and always with exactly seven rows, so the adapter built from
     * it has a fixed length.
     */
    public final ArrayList<TypedItem> detailItems = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, otherwise Android
        // throws, so this stays ahead of the layout inflation below.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Explode());
        getWindow().setExitTransition(new Explode());


        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 0.85; //0.85 small size, 1 normal size, 1,15 big etc

        //get metrics of device
        configuration  = getResources().getConfiguration();

        if  (configuration != null) {
        int densityDpi = configuration.densityDpi;

        // Snaps the device density down to one of three buckets: for example 420 dpi falls to 400,
        // 560 to 500 and 160 to 200, while anything under 100 keeps its own value.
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
        // Scaled density becomes the bucketed dpi times the logical density, so with 400 dpi and
        // density 2.625 text scales by 1050 rather than by the usual value near 2.6.
        metrics.scaledDensity = configuration.densityDpi * metrics.density;
        // Pushed into the resources before setContentView, so the views inflated next are measured
        // with the bucketed density and the changed font scale.
        getResources().updateConfiguration(configuration, metrics);

}

        // This layout must contain every view id looked up below, or findViewById returns null and
        // the setTypeface calls throw.
        setContentView(R.layout.light);

        sensorNameView = findViewById(R.id.sensor_name);
        sensorDescView = findViewById(R.id.sensor_desc);
        TextView fas = findViewById(R.id.sens);
        TextView aas = findViewById(R.id.box);

        recyclerView = findViewById(R.id.recycler_view);

        String filename = "fonts/josl.ttf";
        String filenametwo = "fonts/josr.ttf";
        // The light face goes to the description and box label, the regular face to the name and
        // sens label; both are loaded from assets each time the screen is created.
        final Typeface left = Typeface.createFromAsset(getAssets(),filename);
        final Typeface right = Typeface.createFromAsset(getAssets(),filenametwo);

        sensorNameView.setTypeface(right);
        sensorDescView.setTypeface(left);
        aas.setTypeface(left);
        fas.setTypeface(right);

        Intent intent = getIntent();
        // With no "origin" extra this is null, and switching on a null String throws
        // NullPointerException, so every launcher of this screen must set the extra.
        String type = intent.getStringExtra("origin");

        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Each case sets the same four things: title, description, analytics screen, sensor. An
        // unmatched value leaves the title and description as the layout gives them and the sensor
        // null.
        switch (type) {
            case "Light":
                sensorNameView.setText(getString(R.string.light));
                sensorDescView.setText(getString(R.string.light_desc));
                FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"Light",null);
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
                break;
            case "Pressure":
                sensorNameView.setText(getString(R.string.pressure));
                sensorDescView.setText(getString(R.string.pressure_desc));
                FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"Pressure",null);
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
                break;
            case "Pedometer":
                sensorNameView.setText(getString(R.string.pedometer));
                sensorDescView.setText(getString(R.string.pedometer_desc));
                FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"Pedometer",null);
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
                break;
            case "AmbTemp":
                sensorNameView.setText(getString(R.string.amb_temp));
                sensorDescView.setText(getString(R.string.ambtemp_desc));
                FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"AmbTemp",null);
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
                break;
            case "Sdof":
                sensorNameView.setText(getString(R.string.sdof));
                sensorDescView.setText(getString(R.string.sdof_desc));
                // The logged screen name differs from the origin key in this case ("SDof" rather
                // than "Sdof"), and likewise for significant motion and stationary below, so
                // analytics reports use these logged names.
                FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"SDof",null);
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_POSE_6DOF);
                break;
            case "Humidity":
                sensorNameView.setText(getString(R.string.humidity));
                sensorDescView.setText(getString(R.string.humidity_desc));
                FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"Humidity",null);
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY);
                break;
            case "Proximity":
                sensorNameView.setText(getString(R.string.proximity));
                sensorDescView.setText(getString(R.string.prox_desc));
                FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"Proximity",null);
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
                break;
            case "HeartRate":
                sensorNameView.setText(getString(R.string.heartrate));
                sensorDescView.setText(getString(R.string.heartbeat_desc));
                FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"HeartRate",null);
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE);
                break;
            case "HeartBeat":
                sensorNameView.setText(getString(R.string.heartbeat));
                sensorDescView.setText(getString(R.string.heartbeat_desc));
                FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"HeartBeat",null);
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_HEART_BEAT);
                break;
            // This case sets no text, logs no screen and looks up no sensor, so it always ends in
            // the not-available rows.
            case "Fingerprint":
                break;
            case "MotionDetect":
                sensorNameView.setText(getString(R.string.motion));
                sensorDescView.setText(getString(R.string.motion_desc));
                FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"MotionDetect",null);
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MOTION_DETECT);
                break;
            case "Offbody":
                sensorNameView.setText(getString(R.string.offbody));
                sensorDescView.setText(getString(R.string.offbody_desc));
                FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"Offbody",null);
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LOW_LATENCY_OFFBODY_DETECT);
                break;
            case "SignificantMotion":
                sensorNameView.setText(getString(R.string.sigmotion));
                sensorDescView.setText(getString(R.string.sigmotion_desc));
                FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"SigMotion",null);
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION);
                break;
            case "Stationary":
                sensorNameView.setText(getString(R.string.stationary));
                sensorDescView.setText(getString(R.string.stationary_desc));
                FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"StationaryDetect",null);
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STATIONARY_DETECT);
                break;
        }

        // Get sensor info.
        if (sensor != null) {
            detailItems.add(new TypedItem(getString(R.string.status), getString(R.string.status_av), "det"));
            detailItems.add(new TypedItem(getString(R.string.name), sensor.getName(), "det"));
            detailItems.add(new TypedItem(getString(R.string.vendor_av), sensor.getVendor(), "det"));
            detailItems.add(new TypedItem(getString(R.string.version), String.valueOf(sensor.getVersion()), "det"));
            // The power value is a float with " mA" appended, for example 0.5 becomes "0.5 mA";
            // resolution and max range are shown as bare floats without units.
            detailItems.add(new TypedItem(getString(R.string.power), String.valueOf(sensor.getPower()).concat(" mA"), "det"));
            detailItems.add(new TypedItem(getString(R.string.resolution), String.valueOf(sensor.getResolution()), "det"));
            detailItems.add(new TypedItem(getString(R.string.max_range), String.valueOf(sensor.getMaximumRange()), "det"));
        } else {
            // Every value falls back to the same not-available string, so all seven rows still
            // show up and the list length doesn't change.
            detailItems.add(new TypedItem(getString(R.string.status), getString(R.string.status_na), "det"));
            detailItems.add(new TypedItem(getString(R.string.name), getString(R.string.status_na), "det"));
            detailItems.add(new TypedItem(getString(R.string.vendor_av), getString(R.string.status_na), "det"));
            detailItems.add(new TypedItem(getString(R.string.version), getString(R.string.status_na), "det"));
            detailItems.add(new TypedItem(getString(R.string.power), getString(R.string.status_na), "det"));
            detailItems.add(new TypedItem(getString(R.string.resolution), getString(R.string.status_na), "det"));
            detailItems.add(new TypedItem(getString(R.string.max_range), getString(R.string.status_na), "det"));
        }

        // Create recycler view list of device info.
        InfoAdapter infoAdapter = new InfoAdapter(detailItems, OtherSensors.this, 2);

        // Set recycler view adapter and layout manager.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // The layout manager is set before the adapter so the list can lay out its items as soon
        // as it has data.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(infoAdapter);

    }
}
