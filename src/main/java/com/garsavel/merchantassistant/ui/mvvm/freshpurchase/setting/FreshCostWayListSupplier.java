/*
 * No-argument callback bound to a FreshPurchaseCostWayListAty. Depending on its index, it returns
 * the result of creating an adapter, an empty view or a select dialog, or of the dialog's confirm
 * or dismiss handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import kotlin.jvm.functions.Function0;

public final class FreshCostWayListSupplier implements Function0 {
    /**
     * 0 to 2 call the create methods and 3 calls onDialogConfirm. 4, or any other index, calls
     * onDialogDismiss, so one class serves both as a factory and as a dialog callback.
     */
    public final int caseIndex;
    public final FreshPurchaseCostWayListAty activity;

    public FreshCostWayListSupplier(FreshPurchaseCostWayListAty freshPurchaseCostWayListAty, int i) {
        this.caseIndex = i;
        this.activity = freshPurchaseCostWayListAty;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return FreshPurchaseCostWayListAty.createAdapter(this.activity);
            case 1:
                return FreshPurchaseCostWayListAty.createEmptyView(this.activity);
            case 2:
                return FreshPurchaseCostWayListAty.createSelectDialog(this.activity);
            case 3:
                return FreshPurchaseCostWayListAty.onDialogConfirm(this.activity);
            default:
                return FreshPurchaseCostWayListAty.onDialogDismiss(this.activity);
        }
    }
}
