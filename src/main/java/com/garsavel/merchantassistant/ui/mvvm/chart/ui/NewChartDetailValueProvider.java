/*
 * No-argument Kotlin function whose mode selects an action on NewChartDetailActivity. Mode 0 shows
 * the date dialog, 1 picks today, 2 and 3 pick the second and third preset ranges, and any other
 * value creates the search helper. The value of the chosen call is returned as is.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import kotlin.jvm.functions.Function0;

public final class NewChartDetailValueProvider implements Function0 {
    public final int mode;
    public final NewChartDetailActivity activity;

    public NewChartDetailValueProvider(NewChartDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return NewChartDetailActivity.showDateDialogAction(activity);
            case 1:
                return NewChartDetailActivity.selectTodayDate(activity);
            case 2:
                return NewChartDetailActivity.selectSecondDateRange(activity);
            case 3:
                return NewChartDetailActivity.selectThirdDateRange(activity);
            default:
                return NewChartDetailActivity.createSearchHelper(activity);
        }
    }
}
