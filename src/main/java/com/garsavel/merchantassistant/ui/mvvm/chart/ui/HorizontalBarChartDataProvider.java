/*
 * One-argument Kotlin function that feeds updates into HorizontalBarChartFragment: mode 0 passes a
 * List to onPictureAreasLoaded, and any other mode passes a String to onTitleChanged. The argument
 * is cast per mode, so the wrong payload type throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HorizontalBarChartDataProvider implements Function1 {
    public final int mode;
    public final HorizontalBarChartFragment fragment;

    public HorizontalBarChartDataProvider(HorizontalBarChartFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p) {
        switch (mode) {
            case 0:
                return HorizontalBarChartFragment.onPictureAreasLoaded(fragment, (List) p);
            default:
                return HorizontalBarChartFragment.onTitleChanged(fragment, (String) p);
        }
    }
}
