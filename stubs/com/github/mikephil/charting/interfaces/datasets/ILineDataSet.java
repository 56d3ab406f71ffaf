/*
 * Small replacement for the charting library, which is not served here: only the members the app
 * calls; the data keeps its sets and entries and LineChart draws them as lines.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A line data set as the chart and its data read it. */
public interface ILineDataSet {
    int getEntryCount();

    List<Entry> getEntries();

    String getLabel();

    int getColor();

    float getLineWidth();

    float getCubicIntensity();
}
