package com.obverix.sensorbox.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import detection.Detectors;

import chop.ChopCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.obverix.sensorbox.R;
import com.google.android.gms.internal.measurement.l3_2;

import sensing.SensorDetectionManager;

import app.compat.ClickDispatcher;

import soup.neumorphism.NeumorphCardView;

/**
 * While it is visible, this activity registers itself with the shared static Detectors.manager.
 */
public class ChopActivity
        extends AppCompatActivity
{
    
    
    public l3_2 animator;
    public LottieAnimationView animationView;
    
    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {super.onCreate(savedInstanceState);
     setContentView(R.layout.chop_dialog);
     
     final TextView tittle = findViewById(R.id.title);
     final  TextView bodyText = findViewById(R.id.body_text);
     animationView = findViewById(R.id.animation_view);
     
     final Typeface lft = Typeface.createFromAsset(getAssets(), "fonts/josl.ttf");
     tittle.setTypeface(lft);
     bodyText.setTypeface(lft);
     Detectors.manager.init(this);
     // Created once here and reused on every resume.
     animator = new l3_2(this, bodyText, 20);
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
     // Detaching before super.onPause means the manager holds neither the animator nor this
     // activity while it is paused.
     Detectors.manager.stopDetection(animator); 
     Detectors.manager.context = null;
     super.onPause(); 
    }
    
    
    @Override 
    public final void onResume() {
     SensorDetectionManager tmp = Detectors.manager; 
     // Registers again what onPause cleared, so the visible screen is the manager's context.
     tmp.init(this);
     l3_2 mutt = animator; 
     // A new callback is made on each resume, but it always wraps the same animator that was
     // created in onCreate.
     ChopCallback cb = new ChopCallback(mutt);
     tmp.startDetection(cb, mutt);
     super.onResume(); 
    }
}
