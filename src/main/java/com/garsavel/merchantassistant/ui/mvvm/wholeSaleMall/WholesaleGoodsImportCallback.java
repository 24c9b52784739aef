/*
 * Gives WholesaleGoodsImportActivity one object that can serve as a scanner result listener, an
 * adapter item-click listener and a load-more listener. Only item clicks depend on the selector;
 * scan results and load-more requests reach the same handler whatever the selector is.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.util.ScanUtils;

// Routes scan results, item clicks and load-more requests to the WholesaleGoodsImportActivity handler picked by selector.
public final class WholesaleGoodsImportCallback implements ScanUtils.OnScanResultListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    public final WholesaleGoodsImportActivity activity;
    public final int selector;

    public WholesaleGoodsImportCallback(WholesaleGoodsImportActivity wholesaleGoodsImportActivity, int i) {
        this.selector = i;
        this.activity = wholesaleGoodsImportActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Selector 1 routes to onGoodsItemClick, while 0 and every other value go to
        // onClassItemClick. An instance meant for goods-item clicks must therefore be built with
        // 1.
        switch (this.selector) {
            case 1:
                WholesaleGoodsImportActivity.onGoodsItemClick(this.activity, baseQuickAdapter, view, i);
                return;
            default:
                WholesaleGoodsImportActivity.onClassItemClick(this.activity, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        WholesaleGoodsImportActivity.onLoadMoreRequested(this.activity);
    }

    @Override
    public void result(String str) {
        // The scanned text is forwarded exactly as received, with no check here.
        WholesaleGoodsImportActivity.onScanResult(this.activity, str);
    }
}
