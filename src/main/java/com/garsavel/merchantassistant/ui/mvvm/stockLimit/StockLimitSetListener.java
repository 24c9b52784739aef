/*
 * Implements four listener interfaces for StockLimitSetActivity in one class, forwarding each
 * event to a static handler on the activity. Kind only matters for callBack and onItemClick;
 * onPull and result ignore it and always reach the same handler. The stored activity is the shared
 * target for every role.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.ScanUtils;

import refreshlayout.RefreshLayout;
import refreshlistener.PullListener;
import result.CallbackResult;

public final class StockLimitSetListener implements Callback, BaseQuickAdapter.OnItemClickListener, ScanUtils.OnScanResultListener,
        PullListener {
    /**
     * In callBack, 0 means a CallbackResult and anything else a BranchInfo; in onItemClick, 1
     * means the branch handler, 2 the popup handler, and anything else, 0 included, the goods
     * handler.
     */
    public final int kind;

    public final StockLimitSetActivity activity;

    public StockLimitSetListener(StockLimitSetActivity stockLimitSetActivity, int kind) {
        super();
        this.kind = kind;
        this.activity = stockLimitSetActivity;
    }

    @Override
    public void callBack(Object object) {
        // The argument is cast to the handler's type, so an instance made with kind 0 must receive
        // only CallbackResult values and any other kind only BranchInfo.
        switch (kind) {
            case 0:
                StockLimitSetActivity.onResultCallback(this.activity, (CallbackResult) object);
                return;
            default:
                StockLimitSetActivity.onBranchSelected(this.activity, (BranchInfo) object);
                return;
        }
    }

    @Override
    public void onPull(RefreshLayout layout) {
        StockLimitSetActivity.handlePull(this.activity, layout);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Kind 0 lands in the default case here, so an instance built with 0 sends callBack to the
        // result handler and item clicks to the goods handler.
        switch (kind) {
            case 1:
                StockLimitSetActivity.onBranchItemClick(this.activity, baseQuickAdapter, view, position);
                return;
            case 2:
                StockLimitSetActivity.onPopupItemClick(this.activity, baseQuickAdapter, view, position);
                return;
            default:
                StockLimitSetActivity.onGoodsItemClick(this.activity, baseQuickAdapter, view, position);
                return;
        }
    }

    @Override
    public void result(String string) {
        StockLimitSetActivity.onScanResult(this.activity, string);
    }
}
