package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): the first set's values as slices of a
 * circle, with a hole in the middle when it is enabled.
 */
public class PieChart extends Chart<ChartData<? extends DataSet<? extends Entry>>> {

    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    /**
     * Stored only: nothing in this stub reads it, so the pie never turns by touch as the library's
     * can.
     */
    private boolean rotationEnabled = true;
    private final RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    private DataSet<? extends Entry> set() {
        return data == null ? null : data.getDataSetByIndex(0);
    }

    private float total(DataSet<? extends Entry> set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        return total;
    }

    @Override
    protected void drawValues(Canvas canvas) {
        DataSet<? extends Entry> set = set();
        if (set == null) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        circle.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        float total = total(set);
        float angle = 270f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = 360f * Math.abs(set.getEntryForIndex(i).getY()) / total * mAnimator.getPhaseY();
            paint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle, sweep, true, paint);
            angle += sweep;
        }
        // Only the hole is drawn here, while the library by default also draws a translucent ring
        // around it.
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(circle.centerX(), circle.centerY(), radius * holeRadiusPercent / 100f, paint);
        }
    }

    @Override
    protected Entry entryAt(float x, float y) {
        DataSet<? extends Entry> set = set();
        if (set == null) {
            return null;
        }
        double touch = (Math.toDegrees(Math.atan2(y - circle.centerY(), x - circle.centerX())) + 90 + 360) % 360;
        float total = total(set);
        float start = 0f;
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = 360f * Math.abs(set.getEntryForIndex(i).getY()) / total;
            if (touch >= start && touch < start + sweep) {
                return set.getEntryForIndex(i);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected float[] positionOf(Entry entry) {
        // Every marker sits at the pie's centre in this stub, unlike the library, which places it
        // out on the picked slice.
        return new float[]{circle.centerX(), circle.centerY()};
    }
}
