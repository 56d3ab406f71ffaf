/*
 * Shows a full-screen AccelView plot on a dark background and ties sensor listening and a screen
 * wake lock to the time the activity is in the foreground. onResume acquires the wake lock and
 * registers the view as a listener at game rate. onPause unregisters the view and releases the
 * lock.
 */
package com.obverix.sensorbox.activity;

import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Display;
import android.view.WindowManager;

import app.widget.AccelView;

public class AccelPlay
        extends android.app.Activity
{
    
    public Display display;
    
    public AccelView plotView;
    
    public SensorManager sensorManager;
    
    public PowerManager.WakeLock wakeLock;
    
    
    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {super.onCreate(savedInstanceState);
     
     this.sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
     
     final PowerManager powerManager = (PowerManager)getSystemService(POWER_SERVICE);
     
     this.display = ((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
     
     // The lock is created here but acquired only in onResume, so it is held only while the screen
     // is in the foreground.
     this.wakeLock = powerManager.newWakeLock(128, getClass().getName());
     
     
     this.plotView = new AccelView(this, this);
     plotView.setBackgroundColor(Color.parseColor("#191921"));
     setContentView(this.plotView);
    }
    
    
    @Override
    public final void onPause()
    {super.onPause();
     this.plotView.activity.sensorManager.unregisterListener(this.plotView);
     // The lock may already have timed out
     if (this.wakeLock.isHeld()) {this.wakeLock.release();}
    }
    
    
    @Override
    public final void onResume()
    {super.onResume();
     // The 600000 ms timeout makes the lock expire on its own after ten minutes, even if the
     // screen stays resumed.
     this.wakeLock.acquire(600000L);
     this.plotView.activity.sensorManager.registerListener(this.plotView, this.plotView.sensor, SensorManager.SENSOR_DELAY_GAME);
    }
}
