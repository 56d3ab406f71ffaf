/*
 * Shows a dialog-style screen that runs shake detection while it is in the foreground. The shared
 * Detectors.manager is bound to this activity on create and on resume. It is started with a fresh
 * ShakeDetector on each resume and stopped on pause. Its context is cleared on pause and on
 * destroy, so the static manager holds no reference to this activity once it leaves the
 * foreground. The helper wraps the body text view and must exist before onResume starts detection.
 */
package com.obverix.sensorbox.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.compat.ClickDispatcher;

import sensing.SensorDetectionManager;

import detection.Detectors;
import detection.ShakeDetector;

import com.airbnb.lottie.LottieAnimationView;
import com.obverix.sensorbox.R;
import com.google.android.gms.internal.measurement.SensorScreenHelper;

public class ShakeActivity extends AppCompatActivity {
    public LottieAnimationView animationView;
    public SensorScreenHelper helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.events_dialog);

        TextView dialogTitle = findViewById(R.id.title);
        TextView dialogBody = findViewById(R.id.body_text);
        animationView = findViewById(R.id.animation_view);

        Typeface type = Typeface.createFromAsset(getAssets(),"fonts/josl.ttf");
        Typeface typeRight = Typeface.createFromAsset(getAssets(),"fonts/josr.ttf");

        dialogTitle.setTypeface(typeRight);
        dialogBody.setTypeface(type);

      Detectors.manager.init(this);
        helper = new SensorScreenHelper(this, dialogBody,23);

        findViewById(R.id.dialog_button1).setOnClickListener(new ClickDispatcher(this,14));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Detectors.manager.context = null;
    }

    @Override
    public final void onPause(){
        SensorDetectionManager manager = Detectors.manager;
        // Detection is stopped first, while the manager is still bound to this activity, and only
        // then is the context cleared.
        manager.stopDetection(helper);
        manager.context = null;

        super.onPause();
    }

    @Override
    public final void onResume(){
        SensorDetectionManager manager = Detectors.manager;
        manager.init(this);
        // A new detector is built on every resume; the one from the previous resume is not reused.
        manager.startDetection(new ShakeDetector(helper), helper);

        super.onResume();
    }
}
