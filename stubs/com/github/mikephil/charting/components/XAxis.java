/*
 * Small replacement for the charting library, which is not served here: only the members the app
 * calls; the data keeps its sets and entries and LineChart draws them as lines.
 */
package com.github.mikephil.charting.components;

/** The x axis: its labels are drawn at the ends of the visible range. */
public class XAxis extends ComponentBase {
    public boolean avoidFirstLastClipping;

    public void setAvoidFirstLastClipping(boolean avoid) {
        avoidFirstLastClipping = avoid;
    }
}
