package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): each set as a line through its values.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float[] positionOf(Entry entry) {
        float[] range = yRange();
        int count = xCount();
        float x = content.left + content.width() * (entry.getX() + 0.5f) / count;
        float y = content.bottom - content.height() * (entry.getY() * mAnimator.getPhaseY() - range[0]) / (range[1] - range[0]);
        return new float[]{x, y};
    }

    @Override
    protected void drawValues(Canvas canvas) {
        computeContent();
        drawAxes(canvas, false);
        float density = getResources().getDisplayMetrics().density;
        // Only the line and its circles are drawn. Value labels are not drawn even when the set's
        // draw-values flag is on, unlike the library, which prints each value by its point.
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] pos = positionOf(set.getEntryForIndex(i));
                if (i == 0) {
                    path.moveTo(pos[0], pos[1]);
                } else {
                    path.lineTo(pos[0], pos[1]);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float[] pos = positionOf(set.getEntryForIndex(i));
                    canvas.drawCircle(pos[0], pos[1], 4 * density, paint);
                }
            }
        }
    }

    @Override
    protected Entry entryAt(float x, float y) {
        Entry nearest = null;
        float best = Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float distance = Math.abs(positionOf(entry)[0] - x);
                if (distance < best) {
                    best = distance;
                    nearest = entry;
                }
            }
        }
        return nearest;
    }
}
