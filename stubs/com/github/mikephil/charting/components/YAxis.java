/*
 * Small replacement for the charting library, which is not served here: only the members the app
 * calls; the data keeps its sets and entries and LineChart draws them as lines.
 */
package com.github.mikephil.charting.components;

/** A y axis: its labels show the lowest and highest plotted value. */
public class YAxis extends ComponentBase {
    /** The axis a data set is scaled against. */
    public enum AxisDependency { LEFT, RIGHT }
}
