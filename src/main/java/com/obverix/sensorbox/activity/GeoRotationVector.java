/*
 * Builds a details screen for the device's geomagnetic rotation vector sensor. onCreate first sets
 * the window transitions, font scale and display density, because these must be in place before
 * the layout is inflated. It then styles and labels the header views and fills j_item with seven
 * label/value rows. Those rows go to an InfoAdapter shown in a vertical RecyclerView. The rows
 * hold the sensor's name, vendor, version, power, resolution and maximum range when SensorManager
 * reports such a sensor, and the not-available string in every row otherwise; no sensor events are
 * read here.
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

public class GeoRotationVector extends AppCompatActivity {

    /**
     * Default geomagnetic rotation vector sensor, or null when the device has none; this decides
     * which branch fills the rows.
     */
    public Sensor sensor;
    /**
     * Rows for the list, filled once in onCreate and then given to the adapter, so the order in
     * which they are added is the order on screen.
     */
    public final ArrayList<TypedItem> j_item = new ArrayList();
    public RecyclerView recyclerView ;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content transitions can only be requested before setContentView, which is why the window
        // setup comes first.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Explode());
        getWindow().setExitTransition(new Explode());
        float fontscale = 0.85f;
        // Shrinks text to 85% of normal; it reaches the views only through the updateConfiguration
        // call below, which runs before inflation.
        getResources().getConfiguration().fontScale = fontscale;

        Configuration configuration = getResources().getConfiguration();

        if (configuration != null) {
            // Snaps the screen density into one of three values: 485 dpi and up becomes 500, 300
            // to 484 becomes 400, and 100 to 299 becomes 200; below 100 it is kept. A 420 dpi
            // screen, for example, is laid out as 400.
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
            // getMetrics overwrites these metrics with the display's own values, so scaledDensity
            // has to be set after this call or it would be replaced.
            windowManager.getDefaultDisplay().getMetrics(metrics);

            // Text scaling is the bucketed dpi times the display density, e.g. 400 × 2.0 gives
            // 800.
            metrics.scaledDensity = configuration.densityDpi * metrics.density;
            // Applies the font scale and the density change together, before setContentView, so
            // the inflated layout is built with them.
            getResources().updateConfiguration(configuration, metrics);
        }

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



        sensor_name.setText(getString(R.string.geo_rot_vec));
        sensor_desc.setText(getString(R.string.geo_rot_desc));

        // The dialog button's clicks go to a ClickDispatcher given this activity and the number 7;
        // the Gravity and Gyroscope screens pass 8 and 9.
        dialog_button.setOnClickListener(new ClickDispatcher(this, 7));

        // Reports this screen to Firebase Analytics under the name "GeoRotVec".
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "GeoRotVec", null);



        SensorManager mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when the hardware lacks this sensor type, which selects
        // the not-available rows below.
        sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR);




        if (sensor != null) {

            j_item.add(new TypedItem(getString(R.string.status), getString(R.string.status_av),  "det"));
            j_item.add(new TypedItem(getString(R.string.name), sensor.getName(), "det"));
            j_item.add(new TypedItem(getString(R.string.vendor_av), sensor.getVendor(), "det"));
            // addItem stores an entry and returns a new builder for the next entry's value
            String power = ListTextBuilder.addItem(j_item, new TypedItem(getString(R.string.version), String.valueOf(sensor.getVersion()), "det")).append(sensor.getPower()).append(" mA").toString();
            // The chain runs one step behind: this statement adds the power row from the string
            // built above and starts the resolution text. Reordering these lines would put values
            // under the wrong labels.
            String resolution = ListTextBuilder.addItem(j_item, new TypedItem(getString(R.string.power), power, "det")).append(sensor.getResolution()).append(" m/s2").toString();
            String maxRange = ListTextBuilder.addItem(j_item, new TypedItem(getString(R.string.resolution), resolution, "det")).append(sensor.getMaximumRange()).append(" m/s2").toString();
            // Maximum range is the last row, with nothing after it to build, so it is added
            // directly instead of through the builder.
            j_item.add(new TypedItem(getString(R.string.max_range), maxRange, "det"));



        } else {
            // Same seven labels in the same order as the available branch, so the list keeps its
            // shape when the sensor is missing.
            j_item.add(new TypedItem(getString(R.string.status), getString(R.string.status_na),  "det"));
            j_item.add(new TypedItem(getString(R.string.name), getString(R.string.status_na), "det"));
            j_item.add(new TypedItem(getString(R.string.vendor_av), getString(R.string.status_na), "det"));
            j_item.add(new TypedItem(getString(R.string.version), getString(R.string.status_na), "det"));
            j_item.add(new TypedItem(getString(R.string.power), getString(R.string.status_na), "det"));
            j_item.add(new TypedItem(getString(R.string.resolution), getString(R.string.status_na), "det"));
            j_item.add(new TypedItem(getString(R.string.max_range), getString(R.string.status_na), "det"));
        }

        InfoAdapter infoAdapter = new InfoAdapter(j_item, this, 2);
        RecyclerView recyclerView = this.recyclerView;

        // Vertical, non-reversed list, built with the application context rather than the
        // activity.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(infoAdapter);


    }

}
