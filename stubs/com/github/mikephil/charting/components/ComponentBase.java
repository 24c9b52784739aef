package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): what every chart part has. The fields are
 * public under the short names some callers use: a enabled, b x offset (px), c y offset (px),
 * d text size (px), e text colour.
 */
public abstract class ComponentBase {

    public boolean a = true;
    public float b = dp(5f);
    public float c = dp(5f);
    public float d = dp(10f);
    public int e = Color.BLACK;

    static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    public boolean isEnabled() {
        return a;
    }

    public void setEnabled(boolean enabled) {
        a = enabled;
    }

    public float getXOffset() {
        return b;
    }

    /** In dp. */
    public void setXOffset(float xOffset) {
        b = dp(xOffset);
    }

    public float getYOffset() {
        return c;
    }

    /** In dp. */
    public void setYOffset(float yOffset) {
        c = dp(yOffset);
    }

    public float getTextSize() {
        return d;
    }

    /** In dp, kept between 6 and 24. */
    public void setTextSize(float size) {
        d = dp(Math.max(6f, Math.min(24f, size)));
    }

    /** Same as setTextSize. */
    public void a(float size) {
        setTextSize(size);
    }

    public int getTextColor() {
        return e;
    }

    public void setTextColor(int color) {
        e = color;
    }
}
