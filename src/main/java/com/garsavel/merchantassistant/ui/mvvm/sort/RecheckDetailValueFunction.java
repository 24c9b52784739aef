/*
 * Adapts a one-argument Kotlin function call that carries a Double into one of two static
 * callbacks on SortRecheckDetailActivity. The activity and the RecheckOrderDetail captured at
 * construction are passed along with the value. caseIndex 0 routes to onRecheckValueEntered, any
 * other value routes to onRecheckValueChanged, and the callback's result is returned to the
 * caller.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import com.garsavel.merchantassistant.ui.mvvm.entity.RecheckOrderDetail;

import kotlin.jvm.functions.Function1;

public final class RecheckDetailValueFunction implements Function1 {
    // Selects which activity callback invoke() forwards to.
    public final int caseIndex;
    public final SortRecheckDetailActivity activity;
    public final RecheckOrderDetail detail;

    public RecheckDetailValueFunction(SortRecheckDetailActivity sortRecheckDetailActivity, RecheckOrderDetail recheckOrderDetail, int i) {
        this.caseIndex = i;
        this.activity = sortRecheckDetailActivity;
        this.detail = recheckOrderDetail;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        // The argument must be a Double or the cast throws ClassCastException, and a null Double
        // throws NullPointerException when it is unboxed to double below.
        Double value = (Double) obj;
        switch (i) {
            case 0:
                double doubleValue = value;
                return SortRecheckDetailActivity.onRecheckValueEntered(this.activity, this.detail, doubleValue);
            default:
                double doubleValue2 = value;
                return SortRecheckDetailActivity.onRecheckValueChanged(this.activity, this.detail, doubleValue2);
        }
    }
}
