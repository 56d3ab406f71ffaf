/*
 * Small replacement for the charting library, which is not served here: only the members the app
 * calls; the data keeps its sets and entries and LineChart draws them as lines.
 */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** Text style and visibility shared by the legend and the axes. */
public abstract class ComponentBase {
    public Typeface typeface;
    public int textColor = 0xFF000000;
    public boolean enabled = true;

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
