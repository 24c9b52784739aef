/*
 * Serves as the click listener for three buttons on PromotionGoodsSelectActivity, passing the
 * clicked view to a static handler chosen by kind.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.view.View;

public final class PromotionGoodsSelectClickListener implements View.OnClickListener {
    public final int kind;
    public final PromotionGoodsSelectActivity activity;

    public PromotionGoodsSelectClickListener(PromotionGoodsSelectActivity promotionGoodsSelectActivity, int i) {
        this.kind = i;
        this.activity = promotionGoodsSelectActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 goes to search and kind 1 to the second-class handler. Any other value, 2 or
        // otherwise, goes to confirm, so an unexpected kind triggers the confirm path.
        switch (this.kind) {
            case 0:
                PromotionGoodsSelectActivity.onSearchClick(this.activity, view);
                return;
            case 1:
                PromotionGoodsSelectActivity.onSecondClassClick(this.activity, view);
                return;
            default:
                PromotionGoodsSelectActivity.onConfirmClick(this.activity, view);
                return;
        }
    }
}
