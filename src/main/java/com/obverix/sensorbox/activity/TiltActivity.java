/*
 * Runs tilt detection in a dialog-style screen, with the same lifecycle as the shake screen. The
 * shared Detectors.manager is bound to this activity in onCreate and onResume, and a new
 * TiltDetector is started with the helper on each resume. On pause, detection is stopped and the
 * context is cleared. Clearing it again in onDestroy leaves the static manager with no reference
 * to a finished activity.
 */
package com.obverix.sensorbox.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.compat.ClickDispatcher;

import sensing.SensorDetectionManager;

import detection.Detectors;
import detection.TiltDetector;

import com.obverix.sensorbox.R;
import com.google.android.gms.internal.measurement.SensorScreenHelper;

public class TiltActivity extends AppCompatActivity {

    public SensorScreenHelper helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tilt_dialog);

        TextView dialogTitle = findViewById(R.id.title);
        TextView dialogBody = findViewById(R.id.body_text);
        TextView dialogDesc = findViewById(R.id.desc);

        // Only the light font is loaded here; the title, body and description all use it.
        Typeface type = Typeface.createFromAsset(getAssets(),"fonts/josl.ttf");

        dialogTitle.setTypeface(type);
        dialogBody.setTypeface(type);
        dialogDesc.setTypeface(type);

       Detectors.manager.init(this);
        helper = new SensorScreenHelper(this, dialogBody,24);

        findViewById(R.id.dialog_button1).setOnClickListener(new ClickDispatcher(this,15));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Detectors.manager.context = null;
    }

    @Override
    public final void onPause(){
        SensorDetectionManager manager = Detectors.manager;
        // Stopped while the manager is still bound to this activity, before its context is
        // cleared.
        manager.stopDetection(helper);
        manager.context = null;

        super.onPause();
    }

    @Override
    public final void onResume(){
        SensorDetectionManager manager = Detectors.manager;
        // Re-binds the context cleared by onPause before starting a new detector.
        manager.init(this);
        manager.startDetection(new TiltDetector(helper), helper);

        super.onResume();
    }

}
