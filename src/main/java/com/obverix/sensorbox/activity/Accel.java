/*
 * Shows a detail screen for the device's default accelerometer. It forces a smaller font scale and
 * snaps the screen density, inflates the layout and styles the header texts. It then fills a list
 * of seven label/value rows from the sensor's properties; when no accelerometer exists, each value
 * shows the not-available string instead, so the list always has the same seven rows in the same
 * order. The rows go to an InfoAdapter on a vertical RecyclerView and are not changed after
 * onCreate.
 */
package com.obverix.sensorbox.activity;

import app.ui.list.InfoAdapter;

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

import com.obverix.sensorbox.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import model.TypedItem;

import java.util.ArrayList;

import app.compat.ClickDispatcher;

import soup.neumorphism.NeumorphCardView;

public class Accel
        extends AppCompatActivity
{
    
    /**
     * Row models for the list, filled only once in onCreate before the adapter is built; the raw
     * list holds TypedItem entries.
     */
    public final ArrayList items = new ArrayList();
    
    public RecyclerView recyclerView;
    
    /**
     * Default accelerometer, or null on devices without one; onCreate chooses the row values by
     * this check.
     */
    public Sensor sensor;
    
    
    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {super.onCreate(savedInstanceState);
     // Window features must be requested before setContentView adds content, so the transition
     // setup comes first.
     getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
     getWindow().setEnterTransition(new Explode());
     getWindow().setExitTransition(new Explode());
     
     
     Resources resources = getResources();
     Configuration configuration = resources.getConfiguration();
     configuration.fontScale = (float)0.85; //0.85 small size, 1 normal size, 1,15 big etc 
     
     
     // Density buckets, traced: 420 dpi is at least 300 and becomes 400, 480 also becomes 400, 490
     // becomes 500, 160 becomes 200, and anything under 100 is left unchanged.
     Configuration config = getResources().getConfiguration();
     
     // Snap the screen density to a few fixed buckets
     if (config != null)
     {if (config.densityDpi >= 485) {config.densityDpi = 500;}
      else if (config.densityDpi >= 300) {config.densityDpi = 400;}
      else if (config.densityDpi >= 100) {config.densityDpi = 200;}
      
      DisplayMetrics metrics = getResources().getDisplayMetrics();
      WindowManager display = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
      display.getDefaultDisplay().getMetrics(metrics);
      // scaledDensity is the snapped dpi times the display density; for example, 400 dpi with a
      // density of 2.625 gives 1050.
      metrics.scaledDensity = config.densityDpi * metrics.density;
      
      // Applied before setContentView so that the layout below is inflated with the changed
      // configuration and metrics.
      getResources().updateConfiguration(config, metrics);}
     
     setContentView(R.layout.accel);
     
     final TextView sensor_name = findViewById(R.id.sensor_name);
     final TextView sensor_desc = findViewById(R.id.sensor_desc);
     final TextView sens = findViewById(R.id.sens);
     final TextView box = findViewById(R.id.box);
     this.recyclerView = findViewById(R.id.recycler_view);
     final TextView real_plot = findViewById(R.id.real_plot);
     // The description and box texts use the first font, while the name, sens and plot labels use
     // the second.
     final Typeface lft = Typeface.createFromAsset(getAssets(), "fonts/josl.ttf");
     final Typeface rft = Typeface.createFromAsset(getAssets(), "fonts/josr.ttf");
     sensor_name.setTypeface(rft);
     sensor_desc.setTypeface(lft);
     box.setTypeface(lft);
     sens.setTypeface(rft);
     real_plot.setTypeface(rft);
     
     
     final NeumorphCardView dialog_button = findViewById(R.id.dialog_button);
     
     dialog_button.setOnClickListener(new ClickDispatcher(this,2));
     
     sensor_name.setText(getString(R.string.accelerometer));
     sensor_desc.setText(getString(R.string.accel_desc));
     
     final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
     // Reports this screen to analytics under the name Accelerometer.
     mFirebaseAnalytics.setCurrentScreen(this, "Accelerometer", null);
     
     // getDefaultSensor returns null when the device has no accelerometer, which sends onCreate to
     // the not-available branch.
     this.sensor = ((SensorManager)getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
     
     if (this.sensor != null)
     {this.items.add(new TypedItem(getString(R.string.status), getString(R.string.status_av), "det"));
      this.items.add(new TypedItem(getString(R.string.name), this.sensor.getName(), "det"));
      this.items.add(new TypedItem(getString(R.string.vendor_av), this.sensor.getVendor(), "det"));
      this.items.add(new TypedItem(getString(R.string.version), String.valueOf(this.sensor.getVersion()), "det"));
      // Numbers get their unit appended; for example, a power of 0.25 gives "0.25 mA" and a
      // maximum range of 39.2 gives "39.2 m/s2".
      this.items.add(new TypedItem(getString(R.string.power), new StringBuilder().append(this.sensor.getPower()).append(" mA").toString(), "det"));
      this.items.add(new TypedItem(getString(R.string.resolution), new StringBuilder().append(this.sensor.getResolution()).append(" m/s2").toString(), "det"));
      this.items.add(new TypedItem(getString(R.string.max_range), new StringBuilder().append(this.sensor.getMaximumRange()).append(" m/s2").toString(), "det"));}
     else
     {this.items.add(new TypedItem(getString(R.string.status), getString(R.string.status_na), "det"));
      this.items.add(new TypedItem(getString(R.string.name), getString(R.string.status_na), "det"));
      this.items.add(new TypedItem(getString(R.string.vendor_av), getString(R.string.status_na), "det"));
      this.items.add(new TypedItem(getString(R.string.version), getString(R.string.status_na), "det"));
      this.items.add(new TypedItem(getString(R.string.power), getString(R.string.status_na), "det"));
      this.items.add(new TypedItem(getString(R.string.resolution), getString(R.string.status_na), "det"));
      this.items.add(new TypedItem(getString(R.string.max_range), getString(R.string.status_na), "det"));}
     
     // The list is complete before the adapter is created and attached.
     final InfoAdapter adapter = new InfoAdapter(this.items, this,2);
     this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
     this.recyclerView.setItemAnimator(new DefaultItemAnimator());
     this.recyclerView.setAdapter(adapter);
     
    }
    
}
