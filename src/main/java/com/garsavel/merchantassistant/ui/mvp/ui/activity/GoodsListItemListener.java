/*
 * Bridges four list and scanner callbacks from BaseQuickAdapter and ScanUtils to static
 * GoodsListActivity handlers. Only item clicks depend on which. Child clicks, load-more requests
 * and scan results each go to one fixed handler, so an instance built for either class list still
 * serves those shared events.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.util.ScanUtils;

public final class GoodsListItemListener implements BaseQuickAdapter.OnItemClickListener, ScanUtils.OnScanResultListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    // Selects which handler this instance forwards to.
    public final int which;
    public final GoodsListActivity activity;

    public GoodsListItemListener(GoodsListActivity goodsListActivity, int which) {
        this.which = which;
        this.activity = goodsListActivity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        GoodsListActivity.onItemInfoChildClick(activity, baseQuickAdapter, view, i);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Zero routes to the small-class handler and any other value to the big-class handler.
        switch (which) {
            case 0:
                GoodsListActivity.onSmallClassItemClick(activity, baseQuickAdapter, view, i);
                return;
            default:
                GoodsListActivity.onBigClassItemClick(activity, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        GoodsListActivity.onLoadMoreItems(activity);
    }

    @Override
    public void result(String str) {
        // The scanned string is passed on here with no check or trimming.
        GoodsListActivity.onScanResult(activity, str);
    }
}
