package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): vertical bars, one per x value of each set.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored; barRect never reads it, whereas the library's setFitBars widens the x range by
     * half a bar width at each end so the outer bars are not cut.
     */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    protected boolean isHorizontal() {
        return false;
    }

    /** The bar's rectangle in view pixels. */
    protected RectF barRect(BarEntry entry) {
        // Each bar goes in an even slot per x index, from 0 to xCount, ignoring any x axis range,
        // whereas the library maps x values through the axis range.
        float[] range = yRange();
        int count = xCount();
        float slot = (isHorizontal() ? content.height() : content.width()) / count;
        float half = slot * Math.min(1f, data.getBarWidth()) / 2f;
        float center = slot * (entry.getX() + 0.5f);
        float phase = mAnimator.getPhaseY();
        float span = range[1] - range[0];
        if (isHorizontal()) {
            float zero = content.left + content.width() * (0f - range[0]) / span;
            float end = content.left + content.width() * (entry.getY() * phase - range[0]) / span;
            return new RectF(Math.min(zero, end), content.top + center - half, Math.max(zero, end), content.top + center + half);
        }
        float zero = content.bottom - content.height() * (0f - range[0]) / span;
        float end = content.bottom - content.height() * (entry.getY() * phase - range[0]) / span;
        return new RectF(content.left + center - half, Math.min(zero, end), content.left + center + half, Math.max(zero, end));
    }

    @Override
    protected void drawValues(Canvas canvas) {
        computeContent();
        drawAxes(canvas, isHorizontal());
        paint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().density);
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            ValueFormatter formatter = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                RectF rect = barRect(entry);
                paint.setColor(set.getColor(i));
                canvas.drawRect(rect, paint);
                if (set.isDrawValuesEnabled()) {
                    String text = formatter != null ? formatter.getFormattedValue(entry.getY()) : String.valueOf(entry.getY());
                    if (isHorizontal()) {
                        textPaint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(text, rect.right + 4, rect.centerY(), textPaint);
                    } else {
                        canvas.drawText(text, rect.centerX(), rect.top - 4, textPaint);
                    }
                }
            }
        }
    }

    @Override
    protected Entry entryAt(float x, float y) {
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                RectF rect = barRect(entry);
                boolean hit = isHorizontal() ? y >= rect.top && y <= rect.bottom : x >= rect.left && x <= rect.right;
                if (hit && set.isHighlightEnabled()) {
                    return entry;
                }
            }
        }
        return null;
    }

    @Override
    protected float[] positionOf(Entry entry) {
        RectF rect = barRect((BarEntry) entry);
        return isHorizontal() ? new float[]{rect.right, rect.centerY()} : new float[]{rect.centerX(), rect.top};
    }
}
