/*
 * Hosts the device information screen. onCreate shrinks the font scale and snaps the screen
 * density to a fixed value, applying both before the layout is inflated. It then styles the header
 * text, adds a DeviceInfoFragment and wires the dialog button. An interstitial ad is created every
 * time but loaded only while the "is_purchased" preference is false. onBackPressed checks the same
 * preference and shows the ad when it is ready, so it relies on prefs having been set in onCreate.
 */
package com.obverix.sensorbox.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialogs.CategorySheet;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.obverix.sensorbox.R;

import app.compat.ClickDispatcher;

import soup.neumorphism.NeumorphCardView;

import app.widget.AdListener;

import app.info.DeviceInfoFragment;

public class DevInfo extends AppCompatActivity {

    public static CategorySheet infoDialog;
    public MaxInterstitialAd interstitialAd;
    public int adLoadCounter;
    public SharedPreferences prefs;

    @Override
    public final void onBackPressed() {
        // When the ad is shown, the normal back step is skipped here. It falls back to the default
        // back action when the user has purchased or no ad is loaded yet.
        if (!prefs.getBoolean("is_purchased", false)) {
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.showAd();
            } else super.onBackPressed();
        } else super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This changes the Resources' own configuration object, the same one read on the next
        // line, so updateConfiguration applies the new font scale too.
        getResources().getConfiguration().fontScale = (float) 0.85;
        Configuration configuration = getResources().getConfiguration();
        if (configuration != null) {
            int density = configuration.densityDpi;
            // Density snaps to one of three values: 485 and up becomes 500, 300 to 484 becomes
            // 400, and 100 to 299 becomes 200. For example, 440 dpi becomes 400, while a value
            // below 100 stays as it is.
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
            // Refreshes the metrics from the default display before scaledDensity is set from the
            // snapped densityDpi and the display density.
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.densityDpi * metrics.density;
            // This runs before setContentView so that the layout inflates with the adjusted
            // density and font scale.
            getResources().updateConfiguration(configuration, metrics);
        }
        setContentView(R.layout.device_info);

        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
        interstitialAd.setListener(new AdListener(this, 0));
        // This is the same preference file and key that onBackPressed reads.
        prefs = getSharedPreferences("com.corespecs_PREFS", MODE_PRIVATE);
        if (!prefs.getBoolean("is_purchased", false)) {
            interstitialAd.loadAd();
        }

        TextView sens = findViewById(R.id.sens);
        TextView box = findViewById(R.id.box);
        TextView name = findViewById(R.id.real_plot);
        NeumorphCardView buttonNeu = findViewById(R.id.dialog_button);

        Typeface josl = Typeface.createFromAsset(getAssets(), "fonts/josl.ttf");
        Typeface josr = Typeface.createFromAsset(getAssets(), "fonts/josr.ttf");
        box.setTypeface(josl);
        sens.setTypeface(josr);
        name.setTypeface(josr);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ac = manager.beginTransaction();
        // Added by tag with no container id, so the fragment is not placed into any view of this
        // layout.
        ac.add(new DeviceInfoFragment(), "device");
        ac.commit();
        // A static field, so each new DevInfo replaces the sheet that every instance sees.
        infoDialog = new CategorySheet();
        buttonNeu.setOnClickListener(new ClickDispatcher(this, 5));
    }
}
