/*
 * Binds one QuickAdjustPriceDetailActivity to four single-argument callbacks: a TextView click, a
 * loaded BaseData1 detail, a Disposable and an error message string.
 */
package com.garsavel.merchantassistant.ui.mvvm.quickAdjust;

import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.BaseData1;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;

public final class QuickAdjustPriceDetailFunction implements Function1 {
    /**
     * Negative values also land in the default branch and, like indexes from 3 up, need a String
     * input.
     */
    public final int caseIndex;
    public final QuickAdjustPriceDetailActivity activity;

    public QuickAdjustPriceDetailFunction(QuickAdjustPriceDetailActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        // Case 2 passes Disposable input as it stands. Every index from 3 up treats input as an error
        // message, so it must be a String.
        switch (caseIndex) {
            case 0:
                return QuickAdjustPriceDetailActivity.onTextClick(activity, (TextView) input);
            case 1:
                return QuickAdjustPriceDetailActivity.onDetailLoaded(activity, (BaseData1) input);
            case 2:
                return QuickAdjustPriceDetailActivity.onDisposableAdded(activity, (Disposable) input);
            default:
                return QuickAdjustPriceDetailActivity.onErrorMessage(activity, (String) input);
        }
    }
}
