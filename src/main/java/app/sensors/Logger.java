/*
 * Listener for azimuth readings: it stores each azimuth on the compass screen, turns the dial and
 * shows the heading as text.
 */
package app.sensors;

import com.obverix.sensorbox.activity.CompassTest;

/**
 * OrientationTracker's azimuth listener for CompassTest (kind 11): turns the dial against the
 * heading, so north on the dial stays north, and shows the heading in degrees.
 */
public final class Logger {

    public final CompassTest activity;

    public final int kind;

    public Logger(CompassTest activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void updateAzimuth(float azimuth) {
        activity.azimuth = azimuth;
        // Turns the dial by minus the heading, so the dial's north keeps pointing north.
        activity.dialImage.setRotation(-azimuth);
        // Rounds first, then wraps: 359.6 rounds to 360 and shows "0°".
        activity.degreeView.setText(Math.round(azimuth) % 360 + "°");
    }
}
