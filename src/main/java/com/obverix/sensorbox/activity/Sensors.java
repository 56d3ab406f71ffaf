/*
 * Builds the sensor catalogue screen with the same font-scale and density override as the other
 * list screens, then fills a two-column grid with detail entries, one per sensor kind. Most
 * entries go through SensorEntries.add, which receives the shared list. Entries for sensor types
 * added in later Android releases are included only when the running API level is high enough.
 * Back press and the interstitial ad follow the same purchase check as SensorPlay, using the
 * "is_purchased" flag read from the same preferences file.
 */
package com.obverix.sensorbox.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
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
import model.SensorDetailItem;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.obverix.sensorbox.R;

import java.util.ArrayList;

import util.SensorEntries;

public class Sensors extends AppCompatActivity{
	
	public RecyclerView recyclerView;
	public ArrayList sensorList;
	public SharedPreferences prefs;
	public MaxInterstitialAd adInterstitial;
	public int count=0;

	/**
	 * A shown ad consumes the press: super.onBackPressed is skipped, so the activity stays open at
	 * this point. Any other path closes it normally.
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
		configuration.fontScale=(float) 0.85; //0.85 small size, 1 normal size, 1,15 bigger etc

		//get metrics of device
		assert configuration != null;
		// Example: 440 dpi fails the 485 test, passes the 300 test and becomes 400; a 120 dpi
		// screen becomes 200.
		configuration.densityDpi = ((configuration.densityDpi >= 485) ? 500 :(configuration.densityDpi >= 300) ? 400 :(configuration.densityDpi >= 100) ? 200 : configuration.densityDpi);
		DisplayMetrics metrics = getResources().getDisplayMetrics();

		//then change the display settings
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		metrics.scaledDensity = configuration.densityDpi * metrics.density;
		// Applied before setContentView so the inflated views pick up the reduced font scale and
		// the new density.
		getResources().updateConfiguration(configuration, metrics);
		setContentView(R.layout.sensors);

		// Same preferences file as SensorPlay, so one purchase flag governs ads on both screens.
		prefs = getSharedPreferences("com.corespecs_PREFS", MODE_PRIVATE);
		adInterstitial = new MaxInterstitialAd("YOUR_AD_UNIT_ID",Sensors.this);
		adInterstitial.setListener(new AdListener(Sensors.this,3));
		if(!prefs.getBoolean("is_purchased",false)) {
			adInterstitial.loadAd();
		}

		
		recyclerView=(RecyclerView) findViewById(R.id.dev_rv);
		
		TextView sensTV=(TextView)findViewById(R.id.sens);
		TextView boxTV=(TextView)findViewById(R.id.box);
		
		Typeface leftTy= Typeface.createFromAsset(getAssets(), "fonts/josl.ttf");
		Typeface rightTy=Typeface.createFromAsset(getAssets(), "fonts/josr.ttf");
		
		boxTV.setTypeface(leftTy);
		sensTV.setTypeface(rightTy);
		
		sensorList =new ArrayList();
		// Each call passes a display label, a key string and an icon, and the helper is given
		// sensorList to add to.
		SensorEntries.add("Accelerometer","Accel",R.drawable.accel,sensorList);
		SensorEntries.add("Gyroscope","Gyroscope",R.drawable.gyro,sensorList);
		SensorEntries.add("Magnetometer","Magnet",R.drawable.sensdet,sensorList);
		SensorEntries.add("Linear Acceleration","LinearAccel",R.drawable.accel,sensorList);
		SensorEntries.add("Rotation Vector","RotationVector",R.drawable.rotation,sensorList);
		SensorEntries.add("Geo Rotation Vector","GeoRotationVector",R.drawable.rotation,sensorList);
		SensorEntries.add("Game Rotation Vector","GameRotationVector",R.drawable.rotation,sensorList);
		SensorEntries.add("Gravity","Gravity",R.drawable.gravity,sensorList);
		SensorEntries.add("Light","Light",R.drawable.lighta,sensorList);
		SensorEntries.add("Pressure","Pressure",R.drawable.pressure,sensorList);
		SensorEntries.add("Pedometer","Pedometer",R.drawable.pedometer,sensorList);
		SensorEntries.add("Ambient Temperature","AmbTemp",R.drawable.temperature,sensorList);
		SensorEntries.add("Proximity","Proximity",R.drawable.proximity,sensorList);
		SensorEntries.add("Heart Rate","HeartRate",R.drawable.heartrate,sensorList);
		// API 24 (N) and above only; on older releases these four rows are left out rather than
		// shown.
		if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.N){
			SensorEntries.add("Heart Beat","HeartBeat",R.drawable.heartbeat,sensorList);
			SensorEntries.add("Motion Detect","MotionDetect",R.drawable.motion,sensorList);
			SensorEntries.add("6DOF","Sdof",R.drawable.sdof,sensorList);
			SensorEntries.add("Stationary Detect","Stationary",R.drawable.stationary,sensorList);
		}
		// Offbody detection rows are added only on API 26 (O) and above.
		if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.O){
			SensorEntries.add("Low Latency Offbody Detect","Offbody",R.drawable.offbody,sensorList);

		}
		SensorEntries.add("Relative Humidity","Humidity",R.drawable.humidity,sensorList);
		// Added directly as a SensorDetailItem, without going through SensorEntries.add, at the
		// end of the list.
		sensorList.add(new SensorDetailItem("Significant Motion","SignificantMotion",R.drawable.sigmotion));

		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// The adapter receives this activity together with the list built above.
		recyclerView.setAdapter(new SensorListAdapter(sensorList,this,5));
	}
}
