/*
 * Routes view clicks in the order activity to one of six activity handlers, chosen by kind.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.view.View;

public final class FreshPurchaseOrderClickListener implements View.OnClickListener {
    public final int kind;
    public final FreshPurchaseOrderActivity activity;

    public FreshPurchaseOrderClickListener(FreshPurchaseOrderActivity freshPurchaseOrderActivity, int i) {
        this.kind = i;
        this.activity = freshPurchaseOrderActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 4 map one to one. Kind 5 and any other value, negatives included, reach the
        // final setClick handler.
        switch (this.kind) {
            case 0:
                FreshPurchaseOrderActivity.lambda$setOneClickSortData$13(this.activity, view);
                return;
            case 1:
                FreshPurchaseOrderActivity.lambda$showTableMore$18(this.activity, view);
                return;
            case 2:
                // Kinds 2 and 5 both call setClick handlers but different ones, so they are not
                // interchangeable.
                FreshPurchaseOrderActivity.lambda$setClick$0(this.activity, view);
                return;
            case 3:
                FreshPurchaseOrderActivity.lambda$initData$10(this.activity, view);
                return;
            case 4:
                FreshPurchaseOrderActivity.lambda$setMultipleCustomerData$15(this.activity, view);
                return;
            default:
                FreshPurchaseOrderActivity.lambda$setClick$19(this.activity, view);
                return;
        }
    }
}
