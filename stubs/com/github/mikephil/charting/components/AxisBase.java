package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): an axis. Short public names some callers
 * use: r draw grid lines, s draw axis line, u grid dash effect; g(count) sets the label count.
 */
public abstract class AxisBase extends ComponentBase {

    public boolean r = true;
    public boolean s = true;
    public DashPathEffect u;

    private ValueFormatter valueFormatter;
    private int labelCount = 6;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private float axisMinimum;
    private boolean customAxisMin;
    private int axisLineColor = 0xFF888888;
    private float axisLineWidth = 1f;
    private int gridColor = 0xFFCCCCCC;
    private float gridLineWidth = 1f;

    public void setDrawGridLines(boolean enabled) {
        r = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return r;
    }

    public void setDrawAxisLine(boolean enabled) {
        s = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        u = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
            };
        }
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Between 2 and 25 labels. */
    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    /** Same as setLabelCount. */
    public void g(int count) {
        setLabelCount(count);
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
        customAxisMin = true;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = dp(width);
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = dp(width);
    }
}
