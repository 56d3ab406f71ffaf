/*
 * Small replacement for the charting library, which is not served here: only the members the app
 * calls; the data keeps its sets and entries and LineChart draws them as lines.
 */
package com.github.mikephil.charting.components;

/** Style of the set labels the chart draws above its lines. */
public class Legend extends ComponentBase {
}
