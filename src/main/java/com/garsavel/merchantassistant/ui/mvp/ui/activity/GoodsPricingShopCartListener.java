/*
 * Serves the goods-pricing cart screen as its load-more listener, item-click listener and general
 * Callback. The item-click callback is the only one that reads kind. It uses kind to choose
 * between the category lists. The other two callbacks forward the same way whatever kind is set.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.Callback;

public final class GoodsPricingShopCartListener implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, Callback {
    public final int kind;
    public final GoodsPricingShopCartActivity activity;

    public GoodsPricingShopCartListener(GoodsPricingShopCartActivity goodsPricingShopCartActivity, int i) {
        this.kind = i;
        this.activity = goodsPricingShopCartActivity;
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public final void callBack(Object obj) {
        GoodsPricingShopCartActivity.invokeItemClick(activity, (DetailBean) obj);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Kind 1 handles the small-category list and kind 2 the small-category popup. Kind 0, or
        // any other value, handles the large-category list.
        switch (kind) {
            case 1:
                GoodsPricingShopCartActivity.invokeSmallClassItemClick(activity, baseQuickAdapter, view, i);
                break;
            case 2:
                GoodsPricingShopCartActivity.invokePopupSmallClassClick(activity, baseQuickAdapter, view, i);
                break;
            default:
                GoodsPricingShopCartActivity.invokeBigClassItemClick(activity, baseQuickAdapter, view, i);
                break;
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public final void onLoadMoreRequested() {
        GoodsPricingShopCartActivity.invokeLoadMore(activity);
    }
}
