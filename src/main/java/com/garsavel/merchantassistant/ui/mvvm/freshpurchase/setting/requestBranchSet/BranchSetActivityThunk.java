/*
 * Adapts one Kotlin Function0 class to two activity actions: which 0 routes to the back handler
 * and every other value goes to the right-action handler, and invoke returns whatever that handler
 * returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet;

// No-argument callback that forwards to the activity handler selected by which.
public final class BranchSetActivityThunk implements kotlin.jvm.functions.Function0 {
    public final int which;
    public final FreshPurchaseRequestBranchSetActivity activity;

    public BranchSetActivityThunk(FreshPurchaseRequestBranchSetActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                return FreshPurchaseRequestBranchSetActivity.onBack(activity);
            // Any which other than 0, including negative numbers, lands here.
            default:
                return FreshPurchaseRequestBranchSetActivity.onRightAction(activity);
        }
    }
}
