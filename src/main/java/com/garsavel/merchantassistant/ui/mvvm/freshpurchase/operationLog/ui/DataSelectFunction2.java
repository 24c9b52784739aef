/*
 * Adapts one of two DataSelectViewKt entry points to Kotlin's two-argument Function2, so they can
 * be stored and called later with a Compose Composer and an int. Every other value the call needs
 * (the flag, the FreshOperationModel, four Function0 callbacks and two ints) is captured once in
 * the constructor and passed through unchanged on each invoke.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.FreshOperationModel;

import kotlin.jvm.functions.Function2;

public final class DataSelectFunction2 implements Function2 {
    public final int kind;
    public final boolean forCallback;
    public final FreshOperationModel operationModel;
    public final kotlin.jvm.functions.Function0 onYesterdaySelected;
    public final kotlin.jvm.functions.Function0 onWeekSelected;
    public final kotlin.jvm.functions.Function0 onTodaySelected;
    public final kotlin.jvm.functions.Function0 onMonthSelected;
    /**
     * Passed through untouched as the seventh and eighth arguments of both target calls; nothing
     * in this class reads them otherwise.
     */
    public final int short1;
    public final int short2;

    /**
     * kind comes last in the parameter list but decides the target: 0 picks dateSelectViewUpdate,
     * and any other value picks dateSelectViewRetained.
     */
    public DataSelectFunction2(
            boolean flag,
            FreshOperationModel op,
            kotlin.jvm.functions.Function0 yesterdaySelected,
            kotlin.jvm.functions.Function0 weekSelected,
            kotlin.jvm.functions.Function0 todaySelected,
            kotlin.jvm.functions.Function0 monthSelected,
            int s1,
            int s2,
            int kind) {
        this.kind = kind;
        forCallback = flag;
        operationModel = op;
        onYesterdaySelected = yesterdaySelected;
        onWeekSelected = weekSelected;
        onTodaySelected = todaySelected;
        onMonthSelected = monthSelected;
        short1 = s1;
        short2 = s2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // obj must be a Composer and obj2 an Integer. A null obj2 throws NullPointerException on
        // intValue, and other types throw ClassCastException before either target runs.
        switch (kind) {
            case 0:
                return DataSelectViewKt.dateSelectViewUpdate(
                        this.forCallback,
                        this.operationModel,
                        this.onYesterdaySelected,
                        this.onWeekSelected,
                        this.onTodaySelected,
                        this.onMonthSelected,
                        this.short1,
                        this.short2,
                        (Composer) obj,
                        ((Integer) obj2).intValue());
            default:
                return DataSelectViewKt.dateSelectViewRetained(
                        this.forCallback,
                        this.operationModel,
                        this.onYesterdaySelected,
                        this.onWeekSelected,
                        this.onTodaySelected,
                        this.onMonthSelected,
                        this.short1,
                        this.short2,
                        (Composer) obj,
                        ((Integer) obj2).intValue());
        }
    }
}
