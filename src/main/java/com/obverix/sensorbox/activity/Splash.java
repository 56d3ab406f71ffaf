/*
 * Shows the launch screen with custom fonts, then hands control to a DelayedLaunchThread started
 * at the end of onCreate. The same font-scale and density override used by the list screens is
 * applied first. The activity finishes itself as soon as it is paused, so it does not stay in the
 * back stack once another screen covers it.
 */
package com.obverix.sensorbox.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.widget.DelayedLaunchThread;

import com.obverix.sensorbox.R;

public class Splash extends AppCompatActivity{

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Configuration configuration = getResources().getConfiguration();
		configuration.fontScale=(float) 0.85; //0.85 small size, 1 normal size, 1,15 bigger etc

		//get metrics of device
		assert configuration != null;
		// For instance, 600 dpi becomes 500 and 320 dpi becomes 400.
		configuration.densityDpi = ((configuration.densityDpi >= 485) ? 500 :(configuration.densityDpi >= 300) ? 400 :(configuration.densityDpi >= 100) ? 200 : configuration.densityDpi);
		DisplayMetrics metrics = getResources().getDisplayMetrics();

		//then change the display settings
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		metrics.scaledDensity = configuration.densityDpi * metrics.density;
		// Done before setContentView so the splash layout is inflated with these values.
		getResources().updateConfiguration(configuration, metrics);

		setContentView(R.layout.splash);
		TextView sensTV=(TextView)findViewById(R.id.sens);
		TextView boxTV=(TextView)findViewById(R.id.box);
		TextView madeTV=(TextView)findViewById(R.id.made);
		
		Typeface leftTy= Typeface.createFromAsset(getAssets(), "fonts/josl.ttf");
		Typeface rightTy=Typeface.createFromAsset(getAssets(), "fonts/josr.ttf");
		
		sensTV.setTypeface(rightTy);
		boxTV.setTypeface(leftTy);
		madeTV.setTypeface(rightTy);

		// Started last, after all views are set up.
		new DelayedLaunchThread(this).start();
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Finishing on every pause also closes the splash if the user leaves the app before the
		// next screen opens.
		finish();
	}
}
