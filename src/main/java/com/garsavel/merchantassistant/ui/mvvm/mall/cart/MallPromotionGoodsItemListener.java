/*
 * Acts as both an item-click listener and a load-more listener for BaseQuickAdapter lists in
 * MallPromotionGoodsSelectActivity. Item clicks go to one of two static activity handlers chosen
 * by kind. Load-more requests call loadMoreGoods whatever the kind.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.cart;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MallPromotionGoodsItemListener implements BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.RequestLoadMoreListener {
    public final MallPromotionGoodsSelectActivity activity;
    // Selects which item-click handler of the activity is used
    public final int kind;
    public MallPromotionGoodsItemListener(MallPromotionGoodsSelectActivity arg1, int kind) {
        this.kind = kind;
        activity = arg1;
    }
    
    @Override 
    public void onItemClick(BaseQuickAdapter arg1, View arg2, int arg3) {
        // Kind 0 calls onBigClassItemClick; every other value calls onSmallClassItemClick. The
        // adapter, view and position are passed through unchanged.
        switch (this.kind) {
            case 0:
                MallPromotionGoodsSelectActivity.onBigClassItemClick(this.activity,arg1,arg2,arg3);
                return;
            default:
                MallPromotionGoodsSelectActivity.onSmallClassItemClick(this.activity,arg1,arg2,arg3);
                return;
        }
    }
    
    @Override 
    public void onLoadMoreRequested() {
        // Ignores kind, so an instance built for either list triggers the same loadMoreGoods call.
        MallPromotionGoodsSelectActivity.loadMoreGoods(this.activity);
    }
}
