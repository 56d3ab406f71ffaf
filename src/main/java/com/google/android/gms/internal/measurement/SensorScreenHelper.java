/*
 * A SensorScreenHelper built from an AccelView has kind 0 and a null screen, and it only adds
 * balls to that view. One built from an activity is what the detectors (ShakeDetector,
 * TiltDetector, HelperCallback) hold and call detected on. detected casts content to TextView and
 * screen to the activity class that kind names. So it is valid only on helpers built with the
 * activity constructor, where kind matches that activity.
 */
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.widget.AccelView;
import app.widget.Ball;

import com.obverix.sensorbox.activity.ChopActivity;
import com.obverix.sensorbox.activity.FaceActivity;
import com.obverix.sensorbox.activity.MoveActivity;
import com.obverix.sensorbox.activity.ShakeActivity;

/**
 * Two roles. Built from an AccelView it is the ball world: {@link #content} the balls, added to
 * the view. Built from a gesture screen it is that screen's gesture listener:
 * kind 20 chop, 21 screen face, 22 movement, 23 shake, 24 tilt.
 */
public final class SensorScreenHelper {

    public final Object screen;

    public final Object content;

    /**
     * 0 for the ball world. For gesture screens it is 20 to 24, set by the caller and relied on by
     * the casts in detected.
     */
    public final int kind;

    public SensorScreenHelper(AccelView view) {
        // Fixed count of fifteen balls, each a child view of the AccelView.
        Ball[] balls = new Ball[15];
        for (int i = 0; i < balls.length; i++) {
            balls[i] = new Ball(view, view.getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFFE0E0E0);
            balls[i].setBackground(shape);
            // Width and height are read from the view's two radius fields at this moment, so every
            // ball gets the same size.
            view.addView(balls[i], new FrameLayout.LayoutParams(view.ballRadiusPxX, view.ballRadiusPxY));
        }
        this.screen = null;
        this.content = balls;
        this.kind = 0;
    }

    public SensorScreenHelper(Activity activity, TextView text, int kind) {
        this.screen = activity;
        this.content = text;
        this.kind = kind;
    }

    /** Called by the screen's detector when its gesture happens: shows it and plays the animation. */
    public final void detected(String what) {
        ((TextView) content).setText(what);
        // kind picks the class that screen is cast to. A kind that does not match the activity's
        // real class throws ClassCastException.
        switch (kind) {
            case 20:
                ((ChopActivity) screen).animationView.playAnimation();
                break;
            case 21:
                ((FaceActivity) screen).animationView.playAnimation();
                break;
            case 22:
                ((MoveActivity) screen).animationView.playAnimation();
                break;
            case 23:
                ((ShakeActivity) screen).animationView.playAnimation();
                break;
            default:
                // 24: the tilt screen has no animation.
                break;
        }
    }
}
