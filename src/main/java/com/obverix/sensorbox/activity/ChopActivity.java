package com.obverix.sensorbox.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import detection.Detectors;

import chop.ChopCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.obverix.sensorbox.R;
import com.google.android.gms.internal.measurement.SensorScreenHelper;

import app.compat.ClickDispatcher;

import soup.neumorphism.NeumorphCardView;

/**
 * While it is visible, this activity registers itself with the shared static Detectors.manager.
 */
public class ChopActivity
        extends AppCompatActivity
{
    
    
    public SensorScreenHelper helper;
    public LottieAnimationView animationView;
    
    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {super.onCreate(savedInstanceState);
     setContentView(R.layout.chop_dialog);
     
     final TextView title = findViewById(R.id.title);
     final  TextView bodyText = findViewById(R.id.body_text);
     animationView = findViewById(R.id.animation_view);
     
     final Typeface lft = Typeface.createFromAsset(getAssets(), "fonts/josl.ttf");
     title.setTypeface(lft);
     bodyText.setTypeface(lft);
     Detectors.manager.init(this);
     // Created once here and reused on every resume.
     helper = new SensorScreenHelper(this, bodyText, 20);
     final NeumorphCardView btn2=findViewById(R.id.dialog_button1);
     btn2.setOnClickListener(new ClickDispatcher(this,4));
    }
    
    @Override 
    public final void onDestroy() {
        super.onDestroy();
        // Clears the manager's reference so the static holder does not keep a destroyed activity
        // alive.
        Detectors.manager.context = null;
    }
    
    @Override 
    public final void onPause() {
     // Detaching before super.onPause means the manager holds neither the helper nor this
     // activity while it is paused.
     Detectors.manager.stopDetection(helper); 
     Detectors.manager.context = null;
     super.onPause(); 
    }
    
    
    @Override 
    public final void onResume() {
     // Registers again what onPause cleared, so the visible screen is the manager's context.
     Detectors.manager.init(this);
     // A new callback is made on each resume, but it always wraps the same helper that was
     // created in onCreate.
     Detectors.manager.startDetection(new ChopCallback(helper), helper);
     super.onResume(); 
    }
}
