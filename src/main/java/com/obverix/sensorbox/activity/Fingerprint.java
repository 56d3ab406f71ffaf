/*
 * Shows a biometric check screen. onCreate styles the texts and builds a BiometricPrompt whose
 * callbacks run on the main thread and go to a FingerprintCallback. It also builds the prompt info
 * with a title, subtitle and Cancel button. The button first gets a StyledClickHandler, which a
 * ModeClickListener replaces only when canAuthenticate reports success. For no hardware,
 * unavailable hardware or no enrolled credentials, the first handler stays and a long snackbar
 * explains the reason.
 */
package com.obverix.sensorbox.activity;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricPrompt.PromptInfo;
import androidx.core.os.ExecutorCompat;

import com.obverix.sensorbox.R;

import java.util.concurrent.Executor;

import soup.neumorphism.NeumorphButton;

import app.widget.FingerprintCallback;

import com.google.android.material.snackbar.Snackbar;

import com.applovin.impl.a.a.ModeClickListener;
import app.ui.StyledClickHandler;

public class Fingerprint extends AppCompatActivity {

    public BiometricPrompt biometricPrompt;
    public PromptInfo promptInfo;
    public Snackbar snackbar;

    @Override
    public final void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.biometric);

        TextView sens = findViewById(R.id.sens);
        TextView box = findViewById(R.id.box);
        NeumorphButton magValue = findViewById(R.id.magnet_value);
        TextView magTitle = findViewById(R.id.magnet_title);
        TextView magDesc = findViewById(R.id.magnet_desc);

        Typeface josl = Typeface.createFromAsset(getAssets(), "fonts/josl.ttf");
        Typeface josr = Typeface.createFromAsset(getAssets(), "fonts/josr.ttf");

        sens.setTypeface(josr);
        box.setTypeface(josl);
        magValue.setTypeface(josr);
        magTitle.setTypeface(josr);
        magDesc.setTypeface(josl);

        // Main-thread executor for the prompt callbacks
        Executor _executor;
        // getMainExecutor exists only from API 28 (P). On older versions a Handler on the main
        // looper is wrapped to give the same thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            _executor = getMainExecutor();
        } else {
            final Handler mHandler = new Handler(getMainLooper());
            _executor = ExecutorCompat.create(mHandler);
        }

        biometricPrompt = new BiometricPrompt(this, _executor, new FingerprintCallback(this, josr));

        // build() rejects an empty title or negative button text
        promptInfo = new PromptInfo.Builder()
                .setTitle("SensorBox Biometric Simulation")
                .setSubtitle("Use your biometric credential")
                .setNegativeButtonText("Cancel")
                .build();

        // Set before the switch so the button has a handler whatever canAuthenticate returns; only
        // the success case replaces it.
        magValue.setOnClickListener(new StyledClickHandler(this, josr, 2));
        BiometricManager biometricManager = BiometricManager.from(this);
        // A result code with no case here, such as a security update being required, keeps the
        // first handler and shows no snackbar.
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:

                magValue.setOnClickListener(new ModeClickListener(this, 5));
                break;

            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                snackbar = Snackbar.make(findViewById(android.R.id.content), "No biometric features available on this device.", Snackbar.LENGTH_LONG);
                ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTypeface(josr);
                snackbar.show();
                break;

            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                snackbar = Snackbar.make(findViewById(android.R.id.content), "Biometric features are currently unavailable.", Snackbar.LENGTH_LONG);
                ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTypeface(josr);
                snackbar.show();
                break;

            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                snackbar = Snackbar.make(findViewById(android.R.id.content), "The user hasn't associated any biometric credentials with their account.", Snackbar.LENGTH_LONG);
                ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTypeface(josr);
                snackbar.show();
                break;
        }
    }
}
