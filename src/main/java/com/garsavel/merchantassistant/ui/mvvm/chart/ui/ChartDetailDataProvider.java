/*
 * A no-argument Kotlin function whose body is chosen by mode, so one class can stand for seven
 * ChartDetailActivity actions: opening the date dialog, picking preset ranges, reading the menu
 * texts or creating a search helper. The value of the chosen call is returned as is.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import kotlin.jvm.functions.Function0;

public final class ChartDetailDataProvider implements Function0 {
    public final int mode;
    public final ChartDetailActivity activity;

    public ChartDetailDataProvider(ChartDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return ChartDetailActivity.showDateDialogAction(activity);
            case 1:
                return ChartDetailActivity.selectToday(activity);
            case 2:
                return ChartDetailActivity.selectLastWeekDate(activity);
            case 3:
                return ChartDetailActivity.selectDateOption2(activity);
            case 4:
                return ChartDetailActivity.readPmenuText(activity);
            case 5:
                return ChartDetailActivity.readCmenuText(activity);
            // Mode 6, and any value below 0 or above 5, falls through to creating the search
            // helper.
            default:
                return ChartDetailActivity.createSearchHelper(activity);
        }
    }
}
