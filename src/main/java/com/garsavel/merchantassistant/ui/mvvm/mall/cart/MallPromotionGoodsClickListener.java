/*
 * A click listener bound to MallPromotionGoodsSelectActivity that sends each click to one of three
 * static handlers, chosen by the kind given at construction. The clicked view is passed through.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.cart;

import android.view.View;

public final class MallPromotionGoodsClickListener implements View.OnClickListener {
    public final MallPromotionGoodsSelectActivity activity;
    // Selects which click handler of the activity is used
    public final int kind;
    public MallPromotionGoodsClickListener(MallPromotionGoodsSelectActivity arg1,int kind) {
        this.kind = kind;
        activity = arg1;
    }
    
    @Override 
    public final void onClick(View arg1) {
		// Kind 0 calls onSecondClassButtonClick and kind 1 calls onConfirmClick; every other
		// value, such as 2 or -1, calls onSearchClick.
		switch(this.kind) {
		case 0:
			MallPromotionGoodsSelectActivity.onSecondClassButtonClick(this.activity,arg1);
			return;
		case 1:
			MallPromotionGoodsSelectActivity.onConfirmClick(this.activity,arg1);
			return;
		default:
			MallPromotionGoodsSelectActivity.onSearchClick(this.activity,arg1);
			return;
		}
    }
}
