package com.obverix.sensorbox.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.compat.ClickDispatcher;

import detection.Detectors;
import holder.HelperCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.obverix.sensorbox.R;
import com.google.android.gms.internal.measurement.SensorScreenHelper;

import soup.neumorphism.NeumorphCardView;

public class MoveActivity extends AppCompatActivity {
    public LottieAnimationView animationView;
    public SensorScreenHelper helper;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.movement_dialog);
        final TextView title = (TextView) this.findViewById(R.id.title);
        final TextView bodyText = (TextView) this.findViewById(R.id.body_text);
        this.animationView = (LottieAnimationView) this.findViewById(R.id.animation_view);
        final Typeface dosis_L = Typeface.createFromAsset(this.getAssets(), "fonts/josl.ttf");
        title.setTypeface(dosis_L);
        bodyText.setTypeface(dosis_L);

        Detectors.manager.init(this);
        this.helper = new SensorScreenHelper(this, bodyText, 22);

        final NeumorphCardView dialog_button_1 = (NeumorphCardView) this.findViewById(R.id.dialog_button1);
        dialog_button_1.setOnClickListener(new ClickDispatcher(this, 12));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared here as well as in onPause, so the shared static manager keeps no context
        // once this screen is destroyed.
        Detectors.manager.context = null;
    }

    @Override
    public final void onPause() {
        // This undoes the registration made in onResume, so the manager holds this screen's
        // callback only while it is resumed.
        Detectors.manager.stopDetection(helper);
        Detectors.manager.context = null;
        super.onPause();
    }


    @Override
    public final void onResume() {
        // A new HelperCallback wrapping the same helper is created on every resume. It is paired
        // with the stopDetection in onPause.
        Detectors.manager.init(this);
        Detectors.manager.startDetection(new HelperCallback(helper), helper);
        super.onResume();
    }

}
