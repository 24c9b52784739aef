package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): a chart with an x axis and two y axes. The
 * values are drawn inside the content rectangle, which the view port offsets fix when set
 * ({@link #mCustomViewPortEnabled}: fixed offsets in force).
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    protected boolean mCustomViewPortEnabled;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final float[] offsets = new float[4];
    protected final RectF content = new RectF();

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        offsets[0] = left;
        offsets[1] = top;
        offsets[2] = right;
        offsets[3] = bottom;
        invalidate();
    }

    /** The y value range drawn: from the axis minimum (or 0 or below) to the top value. */
    protected float[] yRange() {
        // The range always reaches 0, has no space above the top value and is shared by both axes,
        // whereas the library gives each axis its own range from the data, with 10% space above
        // and below unless a limit is set.
        float min = Math.min(0f, data.getYMin());
        if (axisLeft.isAxisMinCustom()) {
            min = axisLeft.getAxisMinimum();
        } else if (axisRight.isAxisMinCustom()) {
            min = axisRight.getAxisMinimum();
        }
        float max = Math.max(data.getYMax(), min + 1f);
        return new float[]{min, max};
    }

    /** The number of x positions (entries of the longest set). */
    protected int xCount() {
        int count = 0;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            count = Math.max(count, set.getEntryCount());
        }
        return Math.max(count, 1);
    }

    protected void computeContent() {
        if (mCustomViewPortEnabled) {
            content.set(offsets[0], offsets[1], getWidth() - offsets[2], getHeight() - offsets[3]);
            return;
        }
        // Margins are fixed multiples of the density, whereas the library measures the axis labels
        // and the legend to size them.
        float density = getResources().getDisplayMetrics().density;
        float left = axisLeft.isEnabled() ? 40 * density : 10 * density;
        float right = axisRight.isEnabled() ? 40 * density : 10 * density;
        float top = getLegend().isEnabled() ? 30 * density : 10 * density;
        content.set(left, top, getWidth() - right, getHeight() - 30 * density);
    }

    protected String axisLabel(AxisBase axis, float value) {
        ValueFormatter formatter = axis.getValueFormatter();
        return formatter.getAxisLabel(value, axis);
    }

    /** Draws the grid, the axis lines and their labels around the content. */
    protected void drawAxes(Canvas canvas, boolean horizontal) {
        float[] range = yRange();
        // Only one y axis, the left one when enabled, gets a grid and labels, whereas the library
        // draws each enabled y axis.
        YAxis valueAxis = axisLeft.isEnabled() ? axisLeft : axisRight;
        int lines = Math.max(2, valueAxis.getLabelCount());
        paint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(valueAxis.getTextSize());
        textPaint.setColor(valueAxis.getTextColor());
        for (int i = 0; i < lines; i++) {
            float value = range[0] + (range[1] - range[0]) * i / (lines - 1);
            float pos = horizontal
                    ? content.left + content.width() * i / (lines - 1)
                    : content.bottom - content.height() * i / (lines - 1);
            if (valueAxis.isDrawGridLinesEnabled()) {
                paint.setColor(valueAxis.getGridColor());
                paint.setStrokeWidth(valueAxis.getGridLineWidth());
                paint.setPathEffect(valueAxis.getGridDashPathEffect());
                if (horizontal) {
                    canvas.drawLine(pos, content.top, pos, content.bottom, paint);
                } else {
                    canvas.drawLine(content.left, pos, content.right, pos, paint);
                }
                paint.setPathEffect(null);
            }
            if (valueAxis.isEnabled()) {
                String label = axisLabel(valueAxis, value);
                if (horizontal) {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(label, pos, content.bottom + textPaint.getTextSize() * 1.2f, textPaint);
                } else {
                    boolean left = valueAxis == axisLeft;
                    textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(label, left ? content.left - 4 : content.right + 4, pos, textPaint);
                }
            }
        }
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(xAxis.getAxisLineWidth());
            if (horizontal) {
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            } else {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
            textPaint.setTextSize(xAxis.getTextSize());
            textPaint.setColor(xAxis.getTextColor());
            int count = xCount();
            for (int i = 0; i < count; i++) {
                String label = axisLabel(xAxis, i);
                float pos = horizontal
                        ? content.top + content.height() * (i + 0.5f) / count
                        : content.left + content.width() * (i + 0.5f) / count;
                if (horizontal) {
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, content.left - 4, pos, textPaint);
                } else {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    int saveId = canvas.save();
                    // X labels always go below the content, whereas the library places them by the
                    // x axis position, which defaults to the top.
                    float y = content.bottom + textPaint.getTextSize() * 1.2f;
                    canvas.rotate(-xAxis.getLabelRotationAngle(), pos, y);
                    canvas.drawText(label, pos, y, textPaint);
                    canvas.restoreToCount(saveId);
                }
            }
        }
    }
}
