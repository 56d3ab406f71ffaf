/*
 * Lists five sensor-based events, each with a label and an icon, in a RecyclerView through
 * SensorListAdapter. It reads a purchase flag from private SharedPreferences and, for users who
 * haven't purchased, loads an AppLovin MAX interstitial ad on create. A back press then shows that
 * ad if it has loaded.
 */
package com.obverix.sensorbox.activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.SensorListAdapter;
import app.widget.AdListener;

import model.EventItem;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.obverix.sensorbox.R;

import java.util.ArrayList;

public class SensorEvents extends AppCompatActivity {

    // UI refs.
    public RecyclerView recyclerView;
    /**
     * Raw ArrayList holding EventItem objects; SensorListAdapter receives it as is, and the entry
     * order here is the order of the list on screen.
     */
    public final ArrayList sensorItems = new ArrayList<>();
    public MaxInterstitialAd interstitialAd;
    public SharedPreferences prefs;
    public int adCounter = 0;

    @Override
    public final void onBackPressed() {
        // The "is_purchased" flag defaults to false when absent, so a missing preference counts as
        // not purchased.
        if(!prefs.getBoolean("is_purchased",false)){
            if (interstitialAd!=null && interstitialAd.isReady()) {
                // On this path super.onBackPressed is not called, so the back press only shows the
                // ad and does not close the screen by itself.
                interstitialAd.showAd();
            } else {
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sensor_events);

        prefs = getSharedPreferences("com.corespecs_PREFS", MODE_PRIVATE);

        // The listener is an AdListener built with this activity and the code 1, and it receives
        // the ad's load and display callbacks.
        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
        interstitialAd.setListener(new AdListener(this, 1));
        // The ad loads only for non-purchasers, which matches the check in onBackPressed; for
        // purchasers isReady is never consulted.
        if(!prefs.getBoolean("is_purchased",false)){ interstitialAd.loadAd();}

        recyclerView = findViewById(R.id.recycler_view);
        String filename = "fonts/josl.ttf";
        String filenametwo = "fonts/josr.ttf";
        final Typeface left = Typeface.createFromAsset(getAssets(),filename);
        final Typeface right = Typeface.createFromAsset(getAssets(),filenametwo);
        TextView aas = findViewById(R.id.sens);
        TextView u = findViewById(R.id.box);

        aas.setTypeface(right);
        u.setTypeface(left);

        // The label strings here are hard-coded rather than read from string resources.
        sensorItems.add(new EventItem("Shake", R.drawable.sensev));
        sensorItems.add(new EventItem("Movement", R.drawable.movement));
        sensorItems.add(new EventItem("Chop Gesture", R.drawable.chop));
        sensorItems.add(new EventItem("Screen Face", R.drawable.screen_face));
        sensorItems.add(new EventItem("Tilt Detection", R.drawable.tilt));

        SensorListAdapter sensAdapter = new SensorListAdapter(sensorItems, SensorEvents.this, 3);

        // Set recycler view adapter and layout manager.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(sensAdapter);

    }

}
