/*
 * Builds the sensor playground screen. It shrinks the font scale and snaps the density to a few
 * fixed buckets before inflating its layout, then fills a two-column grid with one entry per
 * playable feature. Each hardware entry carries a flag that is true only when SensorManager
 * reports a default sensor of that type, and the last four entries are always enabled. An
 * interstitial ad is loaded at start and shown on back press; both are skipped when the
 * "is_purchased" preference is true, so prefs must be set in onCreate before back can be handled.
 */
package com.obverix.sensorbox.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.list.SensorListAdapter;
import app.widget.AdListener;
import model.SensorItem;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.obverix.sensorbox.R;

import java.util.ArrayList;

public class SensorPlay extends AppCompatActivity{
	
	public RecyclerView recyclerView;
	public ArrayList SensorList;
	public SharedPreferences prefs;
	public MaxInterstitialAd adInterstitial;
	public int count =0;

	/**
	 * Back leaves the screen only when the app is purchased, no ad object exists, or the ad has
	 * not finished loading. When a loaded ad is shown, super is not called, so this press does not
	 * close the activity.
	 */
	@Override
	public final void onBackPressed() {
		if(!prefs.getBoolean("is_purchased",false)){
			if(adInterstitial != null){
				if (adInterstitial.isReady()) {
					adInterstitial.showAd();
				} else {
					super.onBackPressed();
				}
			}
			else{
				super.onBackPressed();
			}
		}
		else{
			super.onBackPressed();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Configuration configuration = getResources().getConfiguration();
		// Fixed value, replacing whatever font scale the user chose in the system settings.
		configuration.fontScale=(float) 0.85; //0.85 small size, 1 normal size, 1,15 bigger etc

		//get metrics of device
		assert configuration != null;
		// Snaps density to one of three buckets. For example, 560 dpi becomes 500, 420 or 480
		// becomes 400, and 160 becomes 200. Anything under 100, such as 90, is kept as it is.
		configuration.densityDpi = ((configuration.densityDpi >= 485) ? 500 :(configuration.densityDpi >= 300) ? 400 :(configuration.densityDpi >= 100) ? 200 : configuration.densityDpi);
		DisplayMetrics metrics = getResources().getDisplayMetrics();

		//then change the display settings
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Refreshes the metrics object from the real display so that only scaledDensity is changed
		// below.
		wm.getDefaultDisplay().getMetrics(metrics);
		metrics.scaledDensity = configuration.densityDpi * metrics.density;
		// Must run before setContentView so that the layout is inflated with the altered font
		// scale and density.
		getResources().updateConfiguration(configuration, metrics);
		setContentView(R.layout.sensors);

		prefs = getSharedPreferences("com.corespecs_PREFS", MODE_PRIVATE);
		adInterstitial = new MaxInterstitialAd("YOUR_AD_UNIT_ID",SensorPlay.this);
		adInterstitial.setListener(new AdListener(SensorPlay.this,2));
		if(!prefs.getBoolean("is_purchased",false)) {
			// Loading is skipped for purchased users, so isReady stays false for them;
			// onBackPressed checks the purchase flag first anyway.
			adInterstitial.loadAd();
		}

		
		recyclerView=(RecyclerView) findViewById(R.id.dev_rv);
		
		TextView sensTV=(TextView)findViewById(R.id.sens);
		TextView boxTV=(TextView)findViewById(R.id.box);
		
		Typeface leftTy= Typeface.createFromAsset(getAssets(), "fonts/josl.ttf");
		Typeface rightTy=Typeface.createFromAsset(getAssets(), "fonts/josr.ttf");
		
		boxTV.setTypeface(leftTy);
		sensTV.setTypeface(rightTy);
		
		SensorList =new ArrayList();
		SensorManager SM=(SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// The enabled flag is true only when a default accelerometer exists; the same pattern
		// repeats for each hardware entry below.
		if(SM.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!=null){
			SensorList.add(new SensorItem(getString(R.string.accelerometer),R.drawable.accel,"AccelPlay",true));
		}else{
			SensorList.add(new SensorItem(getString(R.string.accelerometer),R.drawable.accel,"AccelPlay",false));
		}
		if(SM.getDefaultSensor(Sensor.TYPE_GYROSCOPE)!=null){
			SensorList.add(new SensorItem("Gyroscope",R.drawable.gyro,"GyroTest",true));
		}else{
			SensorList.add(new SensorItem("Gyroscope",R.drawable.gyro,"GyroTest",false));
		}
		if(SM.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)!=null){
			SensorList.add(new SensorItem(getString(R.string.magnet),R.drawable.magnet,"MagnetPlay",true));
		}else{
			SensorList.add(new SensorItem(getString(R.string.magnet),R.drawable.magnet,"MagnetPlay",false));
		}
		// The compass entry also checks the magnetic field sensor, so it is enabled exactly when
		// the magnetometer entry above is.
		if(SM.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)!=null){
			SensorList.add(new SensorItem("Compass",R.drawable.sensdet,"CompassTest",true));
		}else{
			SensorList.add(new SensorItem("Compass",R.drawable.sensdet,"CompassTest",false));
		}
		
		if(SM.getDefaultSensor(Sensor.TYPE_LIGHT)!=null){
			SensorList.add(new SensorItem(getString(R.string.light),R.drawable.lighta,"LightPlay",true));
		}else{
			SensorList.add(new SensorItem(getString(R.string.light),R.drawable.lighta,"LightPlay",false));
		}
		if(SM.getDefaultSensor(Sensor.TYPE_PROXIMITY)!=null){
			SensorList.add(new SensorItem(getString(R.string.proximity),R.drawable.proximity,"ProximityPlay",true));
		}else{
			SensorList.add(new SensorItem(getString(R.string.proximity),R.drawable.proximity,"ProximityPlay",false));
		}

		// These four entries do not query SensorManager and are always marked enabled.
		SensorList.add(new SensorItem("Biometric",R.drawable.fprint,"Fingerprint",true));
		SensorList.add(new SensorItem("Speaker",R.drawable.volume,"",true));
		SensorList.add(new SensorItem("Vibrate",R.drawable.vibrate,"",true));
		SensorList.add(new SensorItem("Multi-touch",R.drawable.multitouch,"Multitouch",true));



		// Two columns, scrolling vertically; the staggered layout lets cells of different heights
		// pack without aligning rows.
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(new SensorListAdapter(SensorList,this,4));
	}
}
