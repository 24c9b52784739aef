package com.garsavel.merchantassistant.ui.mvvm.quickAdjust;

import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.BaseData1;

import pg.b_2;
import wh.k_2;

/**
 * Four callbacks of the detail activity behind one type, chosen by caseIndex.
 */
public final class QuickAdjustPriceDetailFunction implements k_2 {
    public final int caseIndex;
    public final QuickAdjustPriceDetailActivity activity;

    public QuickAdjustPriceDetailFunction(QuickAdjustPriceDetailActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        // Case 2 passes b_2 input as it stands. Every index from 3 up treats input as an error
        // message, so it must be a String.
        switch (caseIndex) {
            case 0:
                return QuickAdjustPriceDetailActivity.onTextClick(activity, (TextView) input);
            case 1:
                return QuickAdjustPriceDetailActivity.onDetailLoaded(activity, (BaseData1) input);
            case 2:
                return QuickAdjustPriceDetailActivity.onDisposableAdded(activity, (b_2) input);
            default:
                return QuickAdjustPriceDetailActivity.onErrorMessage(activity, (String) input);
        }
    }
}
