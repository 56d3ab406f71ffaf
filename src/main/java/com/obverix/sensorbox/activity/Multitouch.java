/*
 * Full-screen TextView activity that works out the finger count afresh on every touch event it
 * receives. Each event becomes a count that is written straight to the label, and nothing is kept
 * between events.
 */
package com.obverix.sensorbox.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Multi-touch test: shows how many fingers are on the screen.
 */
public class Multitouch extends AppCompatActivity {

    public TextView countText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countText = new TextView(this);
        countText.setGravity(Gravity.CENTER);
        countText.setTextSize(32);
        countText.setText("Touch points : 0");
        setContentView(countText);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The masked action strips the pointer index bits, so the comparisons with
        // ACTION_POINTER_UP hold for any finger.
        int action = event.getActionMasked();
        // On a lifting finger the event still counts it.
        int down = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? 0
                : action == MotionEvent.ACTION_POINTER_UP ? event.getPointerCount() - 1 : event.getPointerCount();
        // Example: two fingers are down and one lifts, giving ACTION_POINTER_UP with a count of 2,
        // so 1 is shown. When the last finger lifts, ACTION_UP shows 0.
        countText.setText("Touch points : " + down);
        // Returning true keeps the gesture's later events coming to this activity.
        return true;
    }
}
