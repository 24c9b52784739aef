package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): the legend: one coloured form and label per
 * data set. Short public names some callers use: g horizontal alignment, h vertical alignment,
 * i orientation, k form, l form size (dp), n x entry space, o y entry space.
 */
public class Legend extends ComponentBase {

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public LegendHorizontalAlignment g = LegendHorizontalAlignment.LEFT;
    public LegendVerticalAlignment h = LegendVerticalAlignment.BOTTOM;
    public LegendOrientation i = LegendOrientation.HORIZONTAL;
    public LegendForm k = LegendForm.SQUARE;
    public float l = 8f;
    public float n = 6f;
    public float o = 0f;

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return g;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        g = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return h;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        h = value;
    }

    public LegendOrientation getOrientation() {
        return i;
    }

    public void setOrientation(LegendOrientation value) {
        i = value;
    }

    public LegendForm getForm() {
        return k;
    }

    public void setForm(LegendForm value) {
        k = value;
    }

    public float getFormSize() {
        return l;
    }

    public void setFormSize(float size) {
        l = size;
    }

    public float getXEntrySpace() {
        return n;
    }

    public void setXEntrySpace(float space) {
        n = space;
    }

    public float getYEntrySpace() {
        return o;
    }

    public void setYEntrySpace(float space) {
        o = space;
    }
}
