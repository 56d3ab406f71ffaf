package com.obverix.sensorbox.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.face.CallbackWrapper;
import detection.Detectors;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.a.a.ModeClickListener;
import com.obverix.sensorbox.R;
import com.google.android.gms.internal.measurement.SensorScreenHelper;

import soup.neumorphism.NeumorphCardView;

public class FaceActivity extends AppCompatActivity {

    public LottieAnimationView animationView;
    public SensorScreenHelper helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_dialog);

        TextView title = findViewById(R.id.title);
        TextView subTitle = findViewById(R.id.body_text);
        animationView = findViewById(R.id.animation_view);

        Typeface josl = Typeface.createFromAsset(getAssets(), "fonts/josl.ttf");

        title.setTypeface(josl);
        subTitle.setTypeface(josl);

        Detectors.manager.init(this);
        helper = new SensorScreenHelper(this, subTitle, 21);
        ((NeumorphCardView) findViewById(R.id.dialog_button1)).setOnClickListener(new ModeClickListener(this, 4));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared here as well as in onPause, so the manager's context does not keep pointing at a
        // destroyed activity.
        Detectors.manager.context = null;
    }

    @Override
    public final void onPause() {
        // Stops detection and clears the context before super.onPause, pairing with the register in
        // onResume.
        Detectors.manager.stopDetection(helper);
        Detectors.manager.context = null;
        super.onPause();
    }

    @Override
    public final void onResume() {
        // A new wrapper is created on every resume. The same helper is passed each time,
        // matching the one unregistered in onPause.
        Detectors.manager.init(this);
        Detectors.manager.startDetection(new CallbackWrapper(helper), helper);
        super.onResume();
    }
}
