package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): a labelled list of entries and how they
 * are drawn. Short public names some callers use: a colours, c label, g draw values, k entries;
 * b() recomputes the range, m(colour) sets one colour.
 */
public abstract class DataSet<T extends Entry> {

    public List<Integer> a = new ArrayList<>();
    public String c;
    public boolean g = true;
    public List<T> k;

    private ValueFormatter valueFormatter;
    private boolean highlightEnabled = true;
    private float yMin;
    private float yMax;

    protected DataSet(List<T> values, String label) {
        k = values == null ? new ArrayList<>() : values;
        c = label;
        a.add(Color.rgb(140, 234, 255));
        b();
    }

    public String getLabel() {
        return c;
    }

    public void setLabel(String label) {
        c = label;
    }

    public List<T> getValues() {
        return k;
    }

    public void setValues(List<T> values) {
        k = values == null ? new ArrayList<>() : values;
        notifyDataSetChanged();
    }

    public int getEntryCount() {
        return k.size();
    }

    public T getEntryForIndex(int index) {
        return k.get(index);
    }

    public List<Integer> getColors() {
        return a;
    }

    public int getColor(int index) {
        return a.get(index % a.size());
    }

    public void setColors(List<Integer> colors) {
        a = colors;
    }

    public void setColors(int... colors) {
        a = new ArrayList<>();
        for (int color : colors) {
            a.add(color);
        }
    }

    /** Sets the one colour of the set. */
    public void setColor(int color) {
        a = new ArrayList<>();
        a.add(color);
    }

    /** Same as setColor. */
    public void m(int color) {
        setColor(color);
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setDrawValues(boolean enabled) {
        g = enabled;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    /** Recomputes the y range from the entries. */
    public void b() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (T entry : k) {
            yMin = Math.min(yMin, entry.getY());
            yMax = Math.max(yMax, entry.getY());
        }
        if (k.isEmpty()) {
            yMin = 0f;
            yMax = 0f;
        }
    }

    public void notifyDataSetChanged() {
        b();
    }
}
