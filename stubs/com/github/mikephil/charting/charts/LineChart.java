/*
 * Small replacement for the charting library, which is not served here: only the members the app
 * calls; the data keeps its sets and entries and LineChart draws them as lines.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Draws each data set of its LineData as a line over the visible x range. */
public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;
    /**
     * These flags are only stored: this stub handles no touch, drag or zoom and draws no border,
     * unlike MPAndroidChart, which acts on each of them.
     */
    public boolean touchEnabled, dragEnabled, scaleEnabled, pinchZoom, drawBorders;
    /**
     * This is stored only, because the stub draws no value labels, while MPAndroidChart shows them
     * when few enough values are visible.
     */
    public int maxVisibleValueCount;
    private float viewX;
    private float visibleRange;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Puts the left edge of the view at x, as far as the data reaches. */
    public void moveViewToX(float x) {
        viewX = x;
        invalidate();
    }

    /** Shows at most maxRange x units at once (0 shows all). */
    public void setVisibleXRange(float minRange, float maxRange) {
        // minRange is ignored here, unlike MPAndroidChart, which also uses it to limit how far the
        // view can zoom in.
        visibleRange = maxRange;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        float left = data.xMin, right = data.xMax;
        if (visibleRange > 0 && right - left > visibleRange) {
            left = Math.max(data.xMin, Math.min(viewX, data.xMax - visibleRange));
            right = left + visibleRange;
        }
        float bottom = data.yMin, top = data.yMax == data.yMin ? data.yMin + 1 : data.yMax;
        float w = getWidth(), h = getHeight(), pad = 40;
        float sx = (w - 2 * pad) / Math.max(1, right - left), sy = (h - 2 * pad) / (top - bottom);
        paint.setStyle(Paint.Style.STROKE);
        float legendX = pad;
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            float k = set.getCubicIntensity();
            for (int i = 0; i < entries.size(); i++) {
                float x = pad + (entries.get(i).getX() - left) * sx, y = h - pad - (entries.get(i).getY() - bottom) * sy;
                if (i == 0) {
                    path.moveTo(x, y);
                    continue;
                }
                float px = pad + (entries.get(i - 1).getX() - left) * sx, py = h - pad - (entries.get(i - 1).getY() - bottom) * sy;
                path.cubicTo(px + (x - px) * k, py, x - (x - px) * k, y, x, y);
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            canvas.save();
            canvas.clipRect(pad, 0, w - pad, h);
            canvas.drawPath(path, paint);
            canvas.restore();
            // Set labels are drawn in a row along the top, while MPAndroidChart places its legend
            // at the bottom by default, with a colour form beside each label.
            if (legend.enabled) {
                legendX = drawText(canvas, legend, set.getLabel(), legendX, pad / 2, Paint.Align.LEFT) + pad;
            }
        }
        if (xAxis.enabled) {
            Paint.Align first = xAxis.avoidFirstLastClipping ? Paint.Align.LEFT : Paint.Align.CENTER;
            Paint.Align last = xAxis.avoidFirstLastClipping ? Paint.Align.RIGHT : Paint.Align.CENTER;
            drawText(canvas, xAxis, String.valueOf((int) left), pad, h - 4, first);
            drawText(canvas, xAxis, String.valueOf((int) right), w - pad, h - 4, last);
        }
        for (YAxis axis : new YAxis[] {axisLeft, axisRight}) {
            if (axis.enabled) {
                Paint.Align align = axis == axisLeft ? Paint.Align.LEFT : Paint.Align.RIGHT;
                float x = axis == axisLeft ? 0 : w;
                drawText(canvas, axis, String.format("%.1f", top), x, pad, align);
                drawText(canvas, axis, String.format("%.1f", bottom), x, h - pad, align);
            }
        }
    }

    /** Draws text in the component's style and returns where it ends. */
    private float drawText(Canvas canvas, ComponentBase style, String text, float x, float y, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(style.textColor);
        paint.setTypeface(style.typeface);
        paint.setTextSize(24);
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
        paint.setStyle(Paint.Style.STROKE);
        return x + paint.measureText(text);
    }
}
