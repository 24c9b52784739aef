package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): the chart view. It holds the data it is
 * given and draws it plainly (subclasses draw the values); a tap, when taps highlight, shows the
 * marker over the nearest value. {@link #mAnimator} is its animator.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidate());

    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private Highlight highlighted;
    private Entry highlightedEntry;
    private boolean dragEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean dragXEnabled = true;
    private boolean dragYEnabled = true;
    private boolean pinchZoom;
    private boolean scaleEnabled = true;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDragXEnabled(boolean enabled) {
        dragXEnabled = enabled;
    }

    public void setDragYEnabled(boolean enabled) {
        dragYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** The entry drawn nearest to (x, y) in view pixels, or null. */
    protected abstract Entry entryAt(float x, float y);

    /** Where the entry is drawn, in view pixels. */
    protected abstract float[] positionOf(Entry entry);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only tap highlighting is handled here. The drag, zoom, pinch, scale and double-tap flags
        // set above are stored but never read, unlike the library, where they steer its touch
        // listener.
        if (!highlightPerTapEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Entry entry = entryAt(event.getX(), event.getY());
            if (entry == null || (highlightedEntry == entry)) {
                highlighted = null;
                highlightedEntry = null;
            } else {
                highlighted = new Highlight(entry.getX(), entry.getY(), 0);
                highlightedEntry = entry;
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            textPaint.setTextSize(description.getTextSize());
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        // The description text is never drawn in this stub, while the library draws it in a corner
        // of the chart.
        drawValues(canvas);
        if (legend.isEnabled()) {
            drawLegend(canvas);
        }
        if (marker != null && highlighted != null && highlightedEntry != null) {
            marker.refreshContent(highlightedEntry, highlighted);
            float[] pos = positionOf(highlightedEntry);
            marker.draw(canvas, pos[0], pos[1]);
        }
    }

    protected abstract void drawValues(Canvas canvas);

    private void drawLegend(Canvas canvas) {
        textPaint.setTextSize(legend.getTextSize());
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float formSize = legend.getFormSize() * getResources().getDisplayMetrics().density;
        float x = legend.getXOffset();
        // Vertical CENTER falls to the bottom here, and the legend's form, orientation and y entry
        // space are never read: every set gets a square in one row, unlike the library, which
        // honours those settings.
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? legend.getYOffset() + formSize
                : getHeight() - legend.getYOffset();
        float width = 0f;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            width += formSize * 1.5f + textPaint.measureText(set.getLabel() == null ? "" : set.getLabel()) + legend.getXEntrySpace();
        }
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x = getWidth() - width - legend.getXOffset();
        } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            x = (getWidth() - width) / 2f;
        }
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            String label = set.getLabel() == null ? "" : set.getLabel();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(0));
            canvas.drawRect(x, y - formSize, x + formSize, y, paint);
            x += formSize * 1.5f;
            canvas.drawText(label, x, y, textPaint);
            x += textPaint.measureText(label) + legend.getXEntrySpace();
        }
    }
}
