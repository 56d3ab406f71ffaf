/*
 * Stand-in for the battery meter view library, which is not served on this machine: a small
 * working view that draws a battery outline filled up to its charge level.
 */
package eo.view.batterymeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BatteryMeterView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Integer chargeLevel;

    public BatteryMeterView(Context context) {
        super(context);
    }

    public BatteryMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The charge level in percent, or null when unknown; redraws the meter. */
    public void setChargeLevel(Integer level) {
        chargeLevel = level;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), cap = w / 10f, stroke = Math.max(2f, w / 40f);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawRect(stroke, stroke, w - cap - stroke, h - stroke, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(w - cap, h / 3f, w, h * 2f / 3f, paint);
        if (chargeLevel == null) return;
        int level = Math.max(0, Math.min(100, chargeLevel));
        paint.setColor(level <= 15 ? Color.RED : Color.GREEN);
        float inset = 2 * stroke;
        canvas.drawRect(inset, inset, inset + (w - cap - 2 * inset) * level / 100f, h - inset, paint);
    }
}
