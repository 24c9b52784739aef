/*
 * No-argument callback bound to a PurchaseGoodsPropertySearchActivity. It runs the back, search or
 * reset action for kind 0, 1 or anything else, and returns that action's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import kotlin.jvm.functions.Function0;

public final class PurchaseSearchActionLambda implements Function0 {
    public final int kind;
    public final PurchaseGoodsPropertySearchActivity activity;

    public PurchaseSearchActionLambda(PurchaseGoodsPropertySearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return PurchaseGoodsPropertySearchActivity.onBackAction(activity);
            case 1: return PurchaseGoodsPropertySearchActivity.onSearchAction(activity);
            // Reset is the fallback, so an unexpected kind resets rather than failing.
            default: return PurchaseGoodsPropertySearchActivity.onResetAction(activity);
        }
    }
}
