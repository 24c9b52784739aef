/*
 * No-argument callback bound to a PurchaseGoodsPropertySetActivity that runs one of six static
 * actions chosen by kind: back, search, filter, save, reset, or confirm for 5 and any other value.
 * The activity instance is passed to the action and the action's result is returned.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import kotlin.jvm.functions.Function0;

public final class PurchaseSetActionLambda implements Function0 {
    public final int kind;
    public final PurchaseGoodsPropertySetActivity activity;

    public PurchaseSetActionLambda(PurchaseGoodsPropertySetActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return PurchaseGoodsPropertySetActivity.onBackAction(activity);
            case 1: return PurchaseGoodsPropertySetActivity.onSearchAction(activity);
            case 2: return PurchaseGoodsPropertySetActivity.onFilterAction(activity);
            case 3: return PurchaseGoodsPropertySetActivity.onSaveAction(activity);
            case 4: return PurchaseGoodsPropertySetActivity.onResetAction(activity);
            // Confirm is the fallback, so an out-of-range kind triggers confirmation rather than
            // an error.
            default: return PurchaseGoodsPropertySetActivity.onConfirmAction(activity);
        }
    }
}
