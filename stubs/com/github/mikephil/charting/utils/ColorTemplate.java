/*
 * Only the five arrays are here; the library's MATERIAL_COLORS and helpers such as rgb(String) and
 * getHoloBlue() are absent.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): ready-made colour
 * sets that screens take their slice and bar colours from (own placeholder colours, five each).
 */
public class ColorTemplate {

    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 225, 230), Color.rgb(150, 200, 210), Color.rgb(110, 170, 190),
            Color.rgb(70, 140, 170), Color.rgb(40, 110, 150)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(220, 80, 120), Color.rgb(250, 150, 60), Color.rgb(250, 210, 60),
            Color.rgb(100, 190, 120), Color.rgb(60, 150, 220)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(80, 60, 120), Color.rgb(140, 100, 150), Color.rgb(180, 150, 170),
            Color.rgb(210, 190, 200), Color.rgb(160, 190, 210)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 40, 60), Color.rgb(240, 120, 20), Color.rgb(240, 200, 0),
            Color.rgb(100, 160, 40), Color.rgb(30, 100, 160)
    };
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 250, 190), Color.rgb(250, 250, 180), Color.rgb(250, 210, 150),
            Color.rgb(150, 220, 250), Color.rgb(250, 170, 180)
    };
}
