/*
 * Serves as both the refresh layout's pull listener and an adapter's item-click listener for
 * StockLimitSearchActivity, forwarding each event unchanged to the activity's static handlers.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import refreshlayout.RefreshLayout;
import refreshlistener.PullListener;

public final class StockLimitSearchListener implements PullListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * One activity reference serves both listener roles, so a single instance can be registered
     * for both.
     */
    public final StockLimitSearchActivity activity;

    public StockLimitSearchListener(StockLimitSearchActivity stockLimitSearchActivity) {
        super();
        this.activity = stockLimitSearchActivity;
    }

    @Override
    public void onPull(RefreshLayout layout) {
        StockLimitSearchActivity.handlePull(this.activity, layout);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        StockLimitSearchActivity.onGoodsItemClick(this.activity, baseQuickAdapter, view, position);
    }
}
