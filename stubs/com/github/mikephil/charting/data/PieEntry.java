package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): one slice's value.
 */
public class PieEntry extends Entry {

    public PieEntry(float x, float value, Object data) {
        super(x, value, data);
    }
}
