/*
 * Kotlin two-argument function that takes a Composer and an int, as a Compose content lambda does.
 * It calls a function in DateSelectViewKt with the captured flag, ChartDetailViewModel, four
 * Function0 actions and two counts. Mode 0 calls dateSelectLambda6 and any other value calls
 * dateSelectLambda4. Both receive the same arguments in the same order, followed by the Composer
 * and the int.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DateSelectComposable implements Function2 {
    public final int mode;
    public final boolean flag;
    public final ChartDetailViewModel model;
    public final Function0 dateDialogAction;
    public final Function0 todayAction;
    public final Function0 secondRangeAction;
    public final Function0 thirdRangeAction;
    public final int columnCount;
    public final int rowCount;

    public DateSelectComposable(boolean flag, ChartDetailViewModel model, Function0 dateDialogAction, Function0 todayAction, Function0 secondRangeAction, Function0 thirdRangeAction, int columnCount, int rowCount, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.model = model;
        this.dateDialogAction = dateDialogAction;
        this.todayAction = todayAction;
        this.secondRangeAction = secondRangeAction;
        this.thirdRangeAction = thirdRangeAction;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (mode) {
            case 0:
                {
                    Composer p0Jetpack = (Composer) p0;
                    // The int arrives boxed as an Integer and is unboxed here, so a null second
                    // argument would throw NullPointerException.
                    int p1Jetpack = (Integer) p1;
                    return DateSelectViewKt.dateSelectLambda6(flag, model, dateDialogAction, todayAction, secondRangeAction, thirdRangeAction, columnCount, rowCount, p0Jetpack, p1Jetpack);
                }
            default:
                {
                    Composer p0Jetpack = (Composer) p0;
                    int p1Jetpack = (Integer) p1;
                    return DateSelectViewKt.dateSelectLambda4(flag, model, dateDialogAction, todayAction, secondRangeAction, thirdRangeAction, columnCount, rowCount, p0Jetpack, p1Jetpack);
                }
        }
    }
}
