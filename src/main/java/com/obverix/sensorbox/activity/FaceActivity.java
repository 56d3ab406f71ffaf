package com.obverix.sensorbox.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.face.CallbackWrapper;
import app.face.FaceSession;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.ui.ClickHandler;
import com.obverix.sensorbox.R;
import app.status.StatusListener;

import soup.neumorphism.NeumorphCardView;

public class FaceActivity extends AppCompatActivity {

    public LottieAnimationView animationView;
    public StatusListener statusListener;
    public static final int NONE = 0;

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

        FaceSession.registry.attach(this);
        statusListener = new StatusListener(this, subTitle, 21);
        ((NeumorphCardView) findViewById(R.id.dialog_button1)).setOnClickListener(new ClickHandler(this, 4));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared here as well as in onPause, so the registry's host does not keep pointing at a
        // destroyed activity.
        FaceSession.registry.host = null;
    }

    @Override
    public final void onPause() {
        // Unregisters and clears the host before super.onPause, pairing with the register in
        // onResume.
        FaceSession.registry.unregister(statusListener);
        FaceSession.registry.host = null;
        super.onPause();
    }

    @Override
    public final void onResume() {
        // A new wrapper is created on every resume. The same statusListener is passed each time,
        // matching the one unregistered in onPause.
        FaceSession.registry.register(new CallbackWrapper(statusListener), statusListener);
        super.onResume();
    }
}
