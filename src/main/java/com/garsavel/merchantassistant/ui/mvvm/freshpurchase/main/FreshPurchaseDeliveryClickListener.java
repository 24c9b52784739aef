/*
 * Turns a view click into a call on one of three delivery fragment handlers, chosen by kind. Two
 * come from its recycler-view setup and one from its extra table menu.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.view.View;

public final class FreshPurchaseDeliveryClickListener implements View.OnClickListener {
    public final FreshPurchaseDeliveryFragment fragment;
    public final int kind;

    public FreshPurchaseDeliveryClickListener(FreshPurchaseDeliveryFragment freshPurchaseDeliveryFragment, int i) {
        this.kind = i;
        this.fragment = freshPurchaseDeliveryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FreshPurchaseDeliveryFragment.lambda$initRecyclerView$2(this.fragment, view);
                return;
            case 1:
                FreshPurchaseDeliveryFragment.lambda$initRecyclerView$1(this.fragment, view);
                return;
            // Kind 2 and any other value above 1 go to the table-menu handler.
            default:
                FreshPurchaseDeliveryFragment.lambda$initMoreTable$23(this.fragment, view);
                return;
        }
    }
}
