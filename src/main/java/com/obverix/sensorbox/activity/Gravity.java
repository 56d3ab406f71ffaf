/*
 * Shows a details screen for the device's gravity sensor. It uses the same sequence as the other
 * sensor detail screens: set window transitions, then font scale and density, then inflate the
 * layout, style the header and build the rows. Seven label/value rows go into j_item and are shown
 * through an InfoAdapter in a vertical RecyclerView. If SensorManager has no gravity sensor, every
 * row carries the not-available string; live readings are not shown.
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

import util.ListTextBuilder;

import soup.neumorphism.NeumorphCardView;

public class Gravity extends AppCompatActivity{

    /**
     * Default gravity sensor, null on devices without one; its null check picks which set of rows
     * is built.
     */
    public Sensor sensor;
    /**
     * Backing list for the adapter; it is filled only in onCreate, in display order.
     */
    public final ArrayList<TypedItem> j_item = new ArrayList();
    public RecyclerView recyclerView ;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be called before setContentView, or the window refuses the feature request.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Explode());
        getWindow().setExitTransition(new Explode());
        float fontscale = 0.85f;
        // The 0.85 font scale takes effect when updateConfiguration runs below, before the views
        // exist.
        getResources().getConfiguration().fontScale = fontscale;

        Configuration configuration = getResources().getConfiguration();

        if (configuration != null) {
            // Density buckets: at least 485 maps to 500, 300–484 to 400, and 100–299 to 200; lower
            // values stay as they are. For example, 320 dpi becomes 400 and 240 dpi becomes 200.
            int mColDim = configuration.densityDpi;
            if(mColDim >= 485)
            {
                configuration.densityDpi = 500;
            }
            else if(mColDim >= 300)
            {
                configuration.densityDpi = 400;
            }
            else if(mColDim >= 100)
            {
                configuration.densityDpi = 200;
            }



            DisplayMetrics metrics = getResources().getDisplayMetrics();

            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // Refills the metrics from the current display; the scaledDensity assignment must
            // follow this call so it is not overwritten.
            windowManager.getDefaultDisplay().getMetrics(metrics);

            // Scaled density is derived from the bucketed dpi multiplied by the display density,
            // e.g. 200 × 1.5 gives 300.
            metrics.scaledDensity = configuration.densityDpi * metrics.density;
            getResources().updateConfiguration(configuration, metrics);
        }

        // Inflated only after the configuration update, so the new density and font scale apply to
        // every view in the layout.
        setContentView(R.layout.accel);



        TextView sensor_name = (TextView) findViewById(R.id.sensor_name);
        TextView sensor_desc = (TextView) findViewById(R.id.sensor_desc);
        TextView sens = (TextView) findViewById(R.id.sens);
        TextView box = (TextView) findViewById(R.id.box);
        NeumorphCardView dialog_button = (NeumorphCardView) findViewById(R.id.dialog_button);
        recyclerView = findViewById(R.id.recycler_view);
        TextView real_plot = (TextView)findViewById(R.id.real_plot);


        Typeface js_left = Typeface.createFromAsset(getAssets(), "fonts/josl.ttf");
        Typeface js_right = Typeface.createFromAsset(getAssets(), "fonts/josr.ttf");

        sensor_name.setTypeface(js_right);
        sensor_desc.setTypeface(js_left);
        box.setTypeface(js_left);
        sens.setTypeface(js_right);
        real_plot.setTypeface(js_right);



        sensor_name.setText(getString(R.string.gravity));
        sensor_desc.setText(getString(R.string.grav_desc));


        // Dialog button clicks go to a ClickDispatcher built with this activity and the number 8.
        dialog_button.setOnClickListener(new ClickDispatcher(this, 8));

        // Registers "Gravity" as the current screen name with Firebase Analytics.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "Gravity", null);



        SensorManager mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Returns null when the device has no gravity sensor.
        sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);




        if (sensor != null) {

            j_item.add(new TypedItem(getString(R.string.status), getString(R.string.status_av),  "det"));
            j_item.add(new TypedItem(getString(R.string.name), sensor.getName(), "det"));
            j_item.add(new TypedItem(getString(R.string.vendor_av), sensor.getVendor(), "det"));
            // addItem stores an entry and returns a new builder for the next entry's value
            String power = ListTextBuilder.addItem(j_item, new TypedItem(getString(R.string.version), String.valueOf(sensor.getVersion()), "det")).append(sensor.getPower()).append(" mA").toString();
            // This statement stores the power row, whose text the line above built as the power
            // draw plus " mA", and starts the resolution text; the rows lag one statement behind
            // their values.
            String resolution = ListTextBuilder.addItem(j_item, new TypedItem(getString(R.string.power), power, "det")).append(sensor.getResolution()).append(" m/s2").toString();
            String maxRange = ListTextBuilder.addItem(j_item, new TypedItem(getString(R.string.resolution), resolution, "det")).append(sensor.getMaximumRange()).append(" m/s2").toString();
            // The maximum range row closes the list, so it is added without starting another
            // builder.
            j_item.add(new TypedItem(getString(R.string.max_range), maxRange, "det"));



        } else {
            // Fallback rows keep the same seven labels and order as the available case, each
            // showing the not-available text.
            j_item.add(new TypedItem(getString(R.string.status), getString(R.string.status_na),  "det"));
            j_item.add(new TypedItem(getString(R.string.name), getString(R.string.status_na), "det"));
            j_item.add(new TypedItem(getString(R.string.vendor_av), getString(R.string.status_na), "det"));
            j_item.add(new TypedItem(getString(R.string.version), getString(R.string.status_na), "det"));
            j_item.add(new TypedItem(getString(R.string.power), getString(R.string.status_na), "det"));
            j_item.add(new TypedItem(getString(R.string.resolution), getString(R.string.status_na), "det"));
            j_item.add(new TypedItem(getString(R.string.max_range), getString(R.string.status_na), "det"));
        }

        InfoAdapter infoAdapter = new InfoAdapter(j_item, this, 2);
        // Reads the field into a local of the same name; it was set from findViewById above,
        // before this point.
        RecyclerView recyclerView = this.recyclerView;

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(infoAdapter);


    }

}
