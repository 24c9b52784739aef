/*
 * Forwards two kinds of adapter events from PromotionGoodsSelectActivity's lists. Load-more
 * requests always go to the cart loader whatever the kind, and item clicks are routed by kind to
 * the class or subclass handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DetailActionHandler implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    public final PromotionGoodsSelectActivity activity;

    public DetailActionHandler(PromotionGoodsSelectActivity promotionGoodsSelectActivity, int i) {
        this.kind = i;
        this.activity = promotionGoodsSelectActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public void onLoadMoreRequested() {
        PromotionGoodsSelectActivity.onCartLoadMore(this.activity);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Only kind 1 reaches the class handler; 0, 2 and every other value go to the subclass
        // handler.
        switch (this.kind) {
            case 1:
                PromotionGoodsSelectActivity.onClassItemClick(this.activity, adapter, view, i);
                return;
            default:
                PromotionGoodsSelectActivity.onSubClassItemClick(this.activity, adapter, view, i);
                return;
        }
    }
}
