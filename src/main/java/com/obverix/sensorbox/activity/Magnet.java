/*
 * Shows fixed details of the device's magnetic-field sensor, set up entirely in onCreate. Font
 * scale and density on the shared Resources are changed before the layout is inflated. The
 * properties are then read once into items, with µT units for resolution and range, or the same
 * labels are marked unavailable when no such sensor exists. That list feeds an InfoAdapter on a
 * vertical RecyclerView, and since no listener is registered, the rows stay as first read.
 */
package com.obverix.sensorbox.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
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

import app.compat.ClickDispatcher;

import model.TypedItem;

import com.obverix.sensorbox.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import util.ListTextBuilder;

import soup.neumorphism.NeumorphCardView;

public class Magnet extends AppCompatActivity {

    /**
     * Filled once in onCreate and then handed to the adapter as the screen's rows.
     */
    public final ArrayList items = new ArrayList<>();
    public Sensor sensor;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which fixes the window features; the two Explode
        // transitions then animate entering and leaving.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Explode());
        getWindow().setExitTransition(new Explode());
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = 0.85f;
        configuration = resources.getConfiguration();
        if (configuration != null) {
            // Buckets the density: 500 stays 500, 320 becomes 400, 240 becomes 200; values below
            // 100 are left unchanged.
            if (configuration.densityDpi >= 485) {
                configuration.densityDpi = 500;
            } else if (configuration.densityDpi >= 300) {
                configuration.densityDpi = 400;
            } else if (configuration.densityDpi >= 100) {
                configuration.densityDpi = 200;
            }
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            displayMetrics.scaledDensity = displayMetrics.density * configuration.densityDpi;
            // Applied before the layout is inflated, so views created by setContentView see the
            // changed resources.
            resources.updateConfiguration(configuration, displayMetrics);
        }

        setContentView(R.layout.accel);
        final TextView sensorName = (TextView) findViewById(R.id.sensor_name);
        final TextView sensorDesc = (TextView) findViewById(R.id.sensor_desc);
        final TextView sens = (TextView) findViewById(R.id.sens);
        final TextView box = (TextView) findViewById(R.id.box);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        NeumorphCardView DialogCardView = (NeumorphCardView) findViewById(R.id.dialog_button);
        TextView real_plot = (TextView) findViewById(R.id.real_plot);
        // Light and regular typefaces from assets; light goes on the description and box, regular
        // on the name, sens and plot labels.
        Typeface dosis_L = Typeface.createFromAsset(this.getAssets(), "fonts/josl.ttf");
        Typeface dosis_R = Typeface.createFromAsset(this.getAssets(), "fonts/josr.ttf");
        sensorName.setTypeface(dosis_R);
        sensorDesc.setTypeface(dosis_L);
        box.setTypeface(dosis_L);
        sens.setTypeface(dosis_R);
        real_plot.setTypeface(dosis_R);
        sensorName.setText(this.getString(R.string.magnet));
        sensorDesc.setText(this.getString(R.string.magnet_desc));
        // Passes 11 where LinearAccel passes 10, keeping the dispatcher argument distinct for this
        // screen's button.
        DialogCardView.setOnClickListener(new ClickDispatcher(Magnet.this, 11));
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "Magnet", null);
        SensorManager sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        // Null when the device has no magnetometer, which sends control to the unavailable rows.
        this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        if (this.sensor != null) {
            this.items.add(new TypedItem(this.getString(R.string.status), this.getString(R.string.status_av), "det"));
            this.items.add(new TypedItem(this.getString(R.string.name), this.sensor.getName(), "det"));
            this.items.add(new TypedItem(this.getString(R.string.vendor_av), this.sensor.getVendor(), "det"));
            // The version row goes to ListTextBuilder.addItem along with the list, and the
            // returned builder composes the next value. For example, power 6.0 yields "6.0 mA" as
            // the power row's value, and resolution and range are formed the same way with " µT".
            String re = ListTextBuilder.addItem(this.items, new TypedItem(this.getString(R.string.version), String.valueOf(this.sensor.getVersion()), "det")).append(this.sensor.getPower()).append(" mA").toString();
            re = ListTextBuilder.addItem(this.items, new TypedItem(this.getString(R.string.power), re, "det")).append(this.sensor.getResolution()).append(" \u00b5T").toString();
            re = ListTextBuilder.addItem(this.items, new TypedItem(this.getString(R.string.resolution), re, "det")).append(this.sensor.getMaximumRange()).append(" \u00b5T").toString();
            this.items.add(new TypedItem(this.getString(R.string.max_range), re, "det"));
        } else {
            // Mirrors the available branch label for label, each with status_na, so the list has
            // the same shape whether or not the sensor exists.
            this.items.add(new TypedItem(this.getString(R.string.status), this.getString(R.string.status_na), "det"));
            this.items.add(new TypedItem(this.getString(R.string.name), this.getString(R.string.status_na), "det"));
            this.items.add(new TypedItem(this.getString(R.string.vendor_av), this.getString(R.string.status_na), "det"));
            this.items.add(new TypedItem(this.getString(R.string.version), this.getString(R.string.status_na), "det"));
            this.items.add(new TypedItem(this.getString(R.string.power), this.getString(R.string.status_na), "det"));
            this.items.add(new TypedItem(this.getString(R.string.resolution), this.getString(R.string.status_na), "det"));
            this.items.add(new TypedItem(this.getString(R.string.max_range), this.getString(R.string.status_na), "det"));
        }
        // Built only after items is filled, so the first binding already sees every row.
        final InfoAdapter infoAdapter = new InfoAdapter(this.items, this, 2);
        this.getApplicationContext();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(infoAdapter);

    }
}
