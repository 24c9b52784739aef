/*
 * Routes eight QuickAdjustPriceActivity callbacks through one Function1. Three take loaded
 * response data and five take the view that was clicked. Each instance is bound to one activity
 * and to a case index fixed at construction. invoke casts its input to the type that branch's
 * handler expects and returns the handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.quickAdjust;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp;
import com.garsavel.merchantassistant.net.response.WaveBean;

import kotlin.jvm.functions.Function1;

public final class QuickAdjustPriceActivityFunction implements Function1 {
    /**
     * Indexes 0 to 2 take response objects and 3 to 6 take ConstraintLayout clicks. Any other
     * value, such as 7 or -1, falls to the date handler, which expects a TextView.
     */
    public final int caseIndex;
    public final QuickAdjustPriceActivity activity;

    public QuickAdjustPriceActivityFunction(QuickAdjustPriceActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        // The cast is the only check on input. For example, passing a WaveBean when caseIndex is 0
        // throws ClassCastException.
        switch (caseIndex) {
            case 0:
                return QuickAdjustPriceActivity.onBaseDataLoaded(activity, (BaseData1) input);
            case 1:
                return QuickAdjustPriceActivity.onWaveLoaded(activity, (WaveBean) input);
            case 2:
                return QuickAdjustPriceActivity.onBranchBillLoaded(activity, (GetFreashPrBillPsBranchResp) input);
            case 3:
                return QuickAdjustPriceActivity.onFreshTypeClick(activity, (ConstraintLayout) input);
            case 4:
                return QuickAdjustPriceActivity.onPriceTypeClick(activity, (ConstraintLayout) input);
            case 5:
                return QuickAdjustPriceActivity.onBranchClick(activity, (ConstraintLayout) input);
            case 6:
                return QuickAdjustPriceActivity.onSearchClick(activity, (ConstraintLayout) input);
            default:
                return QuickAdjustPriceActivity.onDateClick(activity, (TextView) input);
        }
    }
}
