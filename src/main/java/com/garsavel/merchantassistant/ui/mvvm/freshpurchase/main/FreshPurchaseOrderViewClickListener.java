/*
 * Sends view clicks in the order fragment to one of five handlers, chosen by kind. One comes from
 * the item list dialog setup and four from view creation.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.view.View;

public final class FreshPurchaseOrderViewClickListener implements View.OnClickListener {
    public final FreshPurchaseOrderFragment fragment;
    public final int kind;

    public FreshPurchaseOrderViewClickListener(FreshPurchaseOrderFragment freshPurchaseOrderFragment, int i) {
        this.kind = i;
        this.fragment = freshPurchaseOrderFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 3 each have a case. Kind 4 and any other value go to the last onCreateView
        // handler.
        switch (this.kind) {
            case 0:
                FreshPurchaseOrderFragment.lambda$initPiListDialog$8(this.fragment, view);
                return;
            case 1:
                FreshPurchaseOrderFragment.lambda$onCreateView$25(this.fragment, view);
                return;
            case 2:
                FreshPurchaseOrderFragment.lambda$onCreateView$30(this.fragment, view);
                return;
            case 3:
                FreshPurchaseOrderFragment.lambda$onCreateView$3(this.fragment, view);
                return;
            default:
                FreshPurchaseOrderFragment.lambda$onCreateView$2(this.fragment, view);
                return;
        }
    }
}
