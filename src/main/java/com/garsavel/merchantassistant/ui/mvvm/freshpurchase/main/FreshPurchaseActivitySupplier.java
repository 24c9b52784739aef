/*
 * Wraps three no-argument FreshPurchaseActivity actions as a Kotlin Function0 and returns each
 * action's result. Index 0 calls onConfirmGenerate, 1 calls onRefreshData, and any other index
 * calls onCancelGenerate.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public final class FreshPurchaseActivitySupplier implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final FreshPurchaseActivity activity;
    public FreshPurchaseActivitySupplier(FreshPurchaseActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: return FreshPurchaseActivity.onConfirmGenerate(activity);
            case 1: return FreshPurchaseActivity.onRefreshData(activity);
            default: return FreshPurchaseActivity.onCancelGenerate(activity);
        }
    }
}
