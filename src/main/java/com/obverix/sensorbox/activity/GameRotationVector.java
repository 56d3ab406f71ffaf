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

import model.TypedItem;

import com.obverix.sensorbox.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.compat.ClickDispatcher;

import java.util.ArrayList;

import soup.neumorphism.NeumorphCardView;

import app.ui.list.InfoAdapter;

// This Class is used to display information about game rotation vector sensor
public class GameRotationVector extends AppCompatActivity {

    public RecyclerView recyclerView; //Used to access Recycler View element of UI
    public Sensor sensor; //Game Rotation Vector sensor from SensorManager
    /**
     * Filled once in onCreate with exactly seven rows in either branch.
     */
    public final ArrayList entries = new ArrayList(); //Info List passed to InfoAdapter

    @Override
    public final void onCreate(Bundle savedInstanceState) { //onCreate is used to initialize all the views of UI
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        // requestFeature must run before setContentView, or the window throws.
        w.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        w.setEnterTransition(new Explode());
        w.setExitTransition(new Explode());
        // Edits the live configuration object in place. It takes effect through
        // updateConfiguration below.
        getResources().getConfiguration().fontScale = (float) 0.85; //Reduce the size of fonts a little
        Configuration configuration = getResources().getConfiguration(); //Get the current configuration of device
        if (configuration != null) {
            int density = configuration.densityDpi;
            // Snaps the density to one of three buckets. For example, 320 dpi becomes 400 and 160
            // becomes 200. Values below 100 are kept.
            if (density >= 485) {
                density = 500;
            } else if (density >= 300) {
                density = 400;
            } else if (density >= 100) {
                density = 200;
            }
            configuration.densityDpi = density;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // Refills metrics from the default display before scaledDensity is overwritten, so the
            // other metric fields match the screen.
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.densityDpi * metrics.density;
            getResources().updateConfiguration(configuration, metrics);
        }
        // Runs after updateConfiguration, so the layout is inflated with the adjusted density and
        // font scale.
        setContentView(R.layout.accel); //Set the UI layout of this activity to the accel.xml file

        NeumorphCardView dialog = findViewById(R.id.dialog_button); //Used to access Neumorphic Card View Element of UI
        TextView name = findViewById(R.id.sensor_name); //used to access sensor name TextView Element of UI
        TextView desc = findViewById(R.id.sensor_desc); //used to access sensor description TextView Element of UI
        TextView left = findViewById(R.id.sens); //used to access the sens TextView Element of UI
        TextView right = findViewById(R.id.box); //used to access the box TextView Element of UI
        recyclerView = findViewById(R.id.recycler_view); //Used to access Recycler View element of UI
        TextView plot = findViewById(R.id.real_plot); //used to access the real plot TextView Element of UI

        //Set fonts to the UI
        Typeface josl = Typeface.createFromAsset(getAssets(), "fonts/josl.ttf");
        Typeface josr = Typeface.createFromAsset(getAssets(), "fonts/josr.ttf");

        name.setTypeface(josr);
        desc.setTypeface(josl);
        right.setTypeface(josl);
        left.setTypeface(josr);
        plot.setTypeface(josr);
        name.setText(getString(R.string.game_rot_vec)); //used to display sensor name on TextView
        desc.setText(getString(R.string.game_rot_desc)); //used to display sensor description on TextView
        dialog.setOnClickListener(new ClickDispatcher(this, 6)); //Set click listener on dialog button
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "GameRotVec", null);

        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE); //used to access sensors of device
        // Null when the device has no such sensor, which the else branch handles.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR); //used to initialize sensor object for game rotation vector sensor
        // Both branches add the same seven labels in the same order, so the list keeps its shape
        // and only the values change.
        if (sensor != null) { // Game Rotation Vector Sensor available
            entries.add(new TypedItem(getString(R.string.status), getString(R.string.status_av), "det")); //set sensor status on device
            entries.add(new TypedItem(getString(R.string.name), sensor.getName(), "det")); //set sensor name
            entries.add(new TypedItem(getString(R.string.vendor_av), sensor.getVendor(), "det")); //set sensor vendor
            // getVersion returns an int, so it is converted for the text row.
            entries.add(new TypedItem(getString(R.string.version), String.valueOf(sensor.getVersion()), "det")); //set sensor version
            entries.add(new TypedItem(getString(R.string.power), sensor.getPower() + " mA", "det")); //set sensor power
            entries.add(new TypedItem(getString(R.string.resolution), sensor.getResolution() + " m/s2", "det")); //set sensor resolution
            entries.add(new TypedItem(getString(R.string.max_range), sensor.getMaximumRange() + " m/s2", "det")); //set sensor maximum range
        } else { //Sensor not available on device
            entries.add(new TypedItem(getString(R.string.status), getString(R.string.status_na), "det"));
            entries.add(new TypedItem(getString(R.string.name), getString(R.string.status_na), "det"));
            entries.add(new TypedItem(getString(R.string.vendor_av), getString(R.string.status_na), "det"));
            entries.add(new TypedItem(getString(R.string.version), getString(R.string.status_na), "det"));
            entries.add(new TypedItem(getString(R.string.power), getString(R.string.status_na), "det"));
            entries.add(new TypedItem(getString(R.string.resolution), getString(R.string.status_na), "det"));
            entries.add(new TypedItem(getString(R.string.max_range), getString(R.string.status_na), "det"));
        }
        // Built after the list is complete, so the adapter starts with all seven rows.
        InfoAdapter adapter = new InfoAdapter(entries, this, 2); //initialize info adapter for entries
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext()); //set linear layout manager
        recyclerView.setLayoutManager(manager); //set layout manager on recycler view
        recyclerView.setItemAnimator(new DefaultItemAnimator()); //set item animator on recycler view
        recyclerView.setAdapter(adapter); //set adapter on recycler view
    }
}
