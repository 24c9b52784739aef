/*
 * One object serves as the shopping cart's dialog callback, load-more listener and item click
 * listener. Only item clicks look at the index. Confirmations and load-more requests always reach
 * the same handler.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.ui.dialog.Callback;

import java.util.List;

public final class ShopCartCallbackListener implements Callback, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {
    // Selects which handler the click is forwarded to.
    public final int index;
    public final ShopCartActivity activity;

    public ShopCartCallbackListener(ShopCartActivity shopCartActivity, int index) {
        this.index = index;
        this.activity = shopCartActivity;
    }

    @Override
    public void confirm(Object obj) {
        // The confirmed value is cast to List before it reaches the handler.
        ShopCartActivity.onItemsConfirmed(this.activity, (List) obj);
    }

    @Override
    public void onLoadMoreRequested() {
        // Every load-more request calls the data loader, regardless of index.
        ShopCartActivity.toData(this.activity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only index 2 selects the second item handler. Indices 0, 1 and others use the first.
        switch (this.index) {
            case 2:
                ShopCartActivity.onSecondItemClick(this.activity, baseQuickAdapter, view, i);
                return;
            default:
                ShopCartActivity.onFirstItemClick(this.activity, baseQuickAdapter, view, i);
                return;
        }
    }
}
