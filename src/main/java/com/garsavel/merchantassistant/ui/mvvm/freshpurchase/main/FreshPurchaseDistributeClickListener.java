/*
 * Sends a view click to one of two distribute fragment handlers from its view setup: kind 0 to
 * one, every other kind to the other.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.view.View;

public final class FreshPurchaseDistributeClickListener implements View.OnClickListener {
    public final FreshPurchaseDistributeFragment fragment;
    public final int kind;

    public FreshPurchaseDistributeClickListener(FreshPurchaseDistributeFragment freshPurchaseDistributeFragment, int i) {
        this.kind = i;
        this.fragment = freshPurchaseDistributeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FreshPurchaseDistributeFragment.lambda$onCreateView$2(this.fragment, view);
                return;
            // This is default rather than case 1, so values such as 5 or -1 also land here.
            default:
                FreshPurchaseDistributeFragment.lambda$onCreateView$1(this.fragment, view);
                return;
        }
    }
}
