/*
 * Adapts one Kotlin Function1 class to four activity callbacks, chosen by the which index fixed at
 * construction: 0 for save-state changes, 1 for status flags, 2 for item lists, and anything else
 * for branch lists. The invoke argument is cast to the type that handler expects, so a mismatched
 * value fails with ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSaveState;

import java.util.List;

import kotlin.jvm.functions.Function1;

// One-argument callback that forwards to the activity handler selected by which.
public final class BranchSetActivityLambda implements Function1 {
    /**
     * Nothing checks the range, so negative values and values above 2 all reach the branch list
     * handler.
     */
    public final int which;
    public final FreshPurchaseRequestBranchSetActivity activity;

    public BranchSetActivityLambda(FreshPurchaseRequestBranchSetActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (which) {
            case 0:
                return FreshPurchaseRequestBranchSetActivity.onSaveStateChanged(activity, (FreshPurchaseClsSaveState) value);
            case 1:
                {
                    // Unboxing a null value here throws NullPointerException.
                    boolean booleanValue = (Boolean) value;
                    return FreshPurchaseRequestBranchSetActivity.onStatusChanged(activity, booleanValue);
                }
            case 2:
                return FreshPurchaseRequestBranchSetActivity.onItemListChanged(activity, (List) value);
            default:
                return FreshPurchaseRequestBranchSetActivity.onBranchListChanged(activity, (List) value);
        }
    }
}
