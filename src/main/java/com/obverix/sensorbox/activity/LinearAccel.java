/*
 * Builds a static information screen for the device's linear-acceleration sensor, all within
 * onCreate. It first adjusts font scale and screen density on the shared Resources, then inflates
 * the layout and styles its text. Next it fills items with one labelled row per sensor property,
 * or with the same labels marked unavailable when the device has no such sensor. The finished list
 * goes to an InfoAdapter on a vertical RecyclerView, and the sensor is never read again, so the
 * shown values do not refresh.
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

public class LinearAccel extends AppCompatActivity {
    /**
     * Rows for the list, filled only in onCreate before the adapter is built.
     */
    public final ArrayList items = new ArrayList<>();
    public RecyclerView recyclerView;
    public Sensor sensor;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content transitions must be requested before setContentView, or the window throws; the
        // Explode transitions set next play when this screen enters or leaves.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Explode());
        getWindow().setExitTransition(new Explode());
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = 0.85f;
        configuration = resources.getConfiguration();
        if (configuration != null) {
            // Snaps the density to three buckets: 490 becomes 500, 420 or 480 becomes 400, 160
            // becomes 200, and anything under 100 stays as it is.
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
            // Pushes the edited configuration and metrics into this screen's Resources, and runs
            // before setContentView so the layout is inflated after the update.
            resources.updateConfiguration(configuration, displayMetrics);
        }

        setContentView(R.layout.accel);
        final TextView sensorName = (TextView) this.findViewById(R.id.sensor_name);
        final TextView sensorDesc = (TextView) this.findViewById(R.id.sensor_desc);
        final TextView sens = (TextView) this.findViewById(R.id.sens);
        final TextView box = (TextView) this.findViewById(R.id.box);
        recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        NeumorphCardView DialogCardView = (NeumorphCardView) this.findViewById(R.id.dialog_button);
        // Two typefaces come from bundled assets: the first styles the description and box text,
        // the second the name, sens label and plot label.
        Typeface dosis_L = Typeface.createFromAsset(this.getAssets(), "fonts/josl.ttf");
        Typeface dosis_R = Typeface.createFromAsset(this.getAssets(), "fonts/josr.ttf");
        sensorName.setTypeface(dosis_R);
        sensorDesc.setTypeface(dosis_L);
        box.setTypeface(dosis_L);
        sens.setTypeface(dosis_R);
        TextView real_plot = (TextView) this.findViewById(R.id.real_plot);
        real_plot.setTypeface(dosis_R);
        sensorName.setText(this.getString(R.string.linear_accel));
        sensorDesc.setText(this.getString(R.string.lin_acc_desc));
        // The integer given to ClickDispatcher differs per screen; Magnet passes 11 for its own
        // dialog button.
        DialogCardView.setOnClickListener(new ClickDispatcher(this, 10));
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "LinAccel", null);
        SensorManager sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        // Returns null on devices without a linear-acceleration sensor, which selects the
        // unavailable branch below.
        this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        if (this.sensor != null) {
            this.items.add(new TypedItem(this.getString(R.string.status), this.getString(R.string.status_av), "det"));
            this.items.add(new TypedItem(this.getString(R.string.name), this.sensor.getName(), "det"));
            this.items.add(new TypedItem(this.getString(R.string.vendor_av), this.sensor.getVendor(), "det"));
            // Chains rows: the version item goes to ListTextBuilder.addItem with the list, and the
            // builder it returns forms the next row's text. For example, a power of 0.5 gives "0.5
            // mA", which becomes the power row's value; the same step then builds the resolution
            // and range text with " m/s2".
            String re = ListTextBuilder.addItem(this.items, new TypedItem(this.getString(R.string.version), String.valueOf(this.sensor.getVersion()), "det")).append(this.sensor.getPower()).append(" mA").toString();
            re = ListTextBuilder.addItem(this.items, new TypedItem(this.getString(R.string.power), re, "det")).append(this.sensor.getResolution()).append(" m/s2").toString();
            re = ListTextBuilder.addItem(this.items, new TypedItem(this.getString(R.string.resolution), re, "det")).append(this.sensor.getMaximumRange()).append(" m/s2").toString();
            this.items.add(new TypedItem(this.getString(R.string.max_range), re, "det"));
        } else {
            // Uses the same labels in the same order as the available branch, each valued
            // status_na, so the adapter always receives a full set of rows.
            this.items.add(new TypedItem(this.getString(R.string.status), this.getString(R.string.status_na), "det"));
            this.items.add(new TypedItem(this.getString(R.string.name), this.getString(R.string.status_na), "det"));
            this.items.add(new TypedItem(this.getString(R.string.vendor_av), this.getString(R.string.status_na), "det"));
            this.items.add(new TypedItem(this.getString(R.string.version), this.getString(R.string.status_na), "det"));
            this.items.add(new TypedItem(this.getString(R.string.power), this.getString(R.string.status_na), "det"));
            this.items.add(new TypedItem(this.getString(R.string.resolution), this.getString(R.string.status_na), "det"));
            this.items.add(new TypedItem(this.getString(R.string.max_range), this.getString(R.string.status_na), "det"));
        }

        // Created only after items is complete, so every row exists before the list is first
        // bound.
        final InfoAdapter infoAdapter = new InfoAdapter(this.items, this, 2);
        this.getApplicationContext();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(infoAdapter);
    }
}
