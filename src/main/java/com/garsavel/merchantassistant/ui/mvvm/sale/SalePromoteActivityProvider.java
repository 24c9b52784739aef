/*
 * Turns SalePromoteActivity actions into zero-argument Function0 callbacks. Each instance captures
 * the activity and a mode, and invoke runs the matching static action. Modes 0 to 10 call methods
 * on the activity class, while 11 and everything else go to SalePromoteScreenKt.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

public final class SalePromoteActivityProvider implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public final SalePromoteActivity activity;

    public SalePromoteActivityProvider(SalePromoteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return SalePromoteActivity.showPendingTipAction(activity);
            case 1:
                return SalePromoteActivity.backFinishedClicked(activity);
            case 2:
                return SalePromoteActivity.startToPayClicked(activity);
            case 3:
                return SalePromoteActivity.openShopGuide(activity);
            case 4:
                return SalePromoteActivity.pendingOrTakeClicked(activity);
            case 5:
                return SalePromoteActivity.orderDiscountClicked(activity);
            case 6:
                return SalePromoteActivity.openRemarkActivity(activity);
            case 7:
                return SalePromoteActivity.createInterceptorHelper(activity);
            case 8:
                return SalePromoteActivity.finishAfterPendingTip(activity);
            case 9:
                return SalePromoteActivity.finishActivity(activity);
            case 10:
                return SalePromoteActivity.clearVmMessage(activity);
            case 11:
                // Mode 11 opens item search through the screen file rather than the activity
                // class.
                return SalePromoteScreenKt.openSearchItem(activity);
            default:
                // Mode 12 and any value not matched above, including negatives, open the shop
                // cart.
                return SalePromoteScreenKt.openShopCart(activity);
        }
    }
}
