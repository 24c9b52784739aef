/*
 * One-argument Kotlin function that feeds updates into LineChartFragment: mode 0 passes a String
 * to onTitleChanged, and any other mode passes a List to onPictureAreaChanged. This is the reverse
 * of the bar-chart provider's mode order.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LineChartDataProvider implements Function1 {
    public final int mode;
    public final LineChartFragment fragment;

    public LineChartDataProvider(LineChartFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p) {
        switch (mode) {
            case 0:
                return LineChartFragment.onTitleChanged(fragment, (String) p);
            default:
                return LineChartFragment.onPictureAreaChanged(fragment, (List) p);
        }
    }
}
