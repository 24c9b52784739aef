/*
 * No-argument callback bound to a FreshPurchaseBranchSortSettingActivity. It runs one of that
 * activity's four static save or finish methods and returns that method's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import kotlin.jvm.functions.Function0;

public final class FreshBranchSortSupplier implements Function0 {
    /**
     * 0 selects saveFromConfirm, 1 saveOnBackPressed and 2 finishOnBackPressed. 3, and any value
     * outside 0 to 2, falls to finishFromConfirm.
     */
    public final int caseIndex;
    public final FreshPurchaseBranchSortSettingActivity activity;

    public FreshBranchSortSupplier(FreshPurchaseBranchSortSettingActivity freshPurchaseBranchSortSettingActivity, int i) {
        this.caseIndex = i;
        this.activity = freshPurchaseBranchSortSettingActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return FreshPurchaseBranchSortSettingActivity.saveFromConfirm(this.activity);
            case 1:
                return FreshPurchaseBranchSortSettingActivity.saveOnBackPressed(this.activity);
            case 2:
                return FreshPurchaseBranchSortSettingActivity.finishOnBackPressed(this.activity);
            default:
                return FreshPurchaseBranchSortSettingActivity.finishFromConfirm(this.activity);
        }
    }
}
