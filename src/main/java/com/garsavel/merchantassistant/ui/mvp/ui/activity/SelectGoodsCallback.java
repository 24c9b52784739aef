/*
 * Acts for SelectGoodsActivity as a direct-add callback, a load-more listener, a scan-result
 * listener and a list item click listener. Only item clicks use the code given at construction, to
 * tell the popup small-class list, the small-class list and the big-class list apart. Every other
 * method forwards to the same handler whatever the code.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.ScanUtils;

public final class SelectGoodsCallback implements BaseQuickAdapter.OnItemClickListener, ScanUtils.OnScanResultListener, Callback, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

    public final int type;

    public final SelectGoodsActivity activity;

    public SelectGoodsCallback(SelectGoodsActivity selectGoodsActivity, int i) {
        this.type = i;
        this.activity = selectGoodsActivity;
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public final void callBack(Object obj) {
        // Adds a goods row directly; the value must be a DetailBean or the cast throws.
        SelectGoodsActivity.addItemDirect(this.activity, (DetailBean) obj);
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Called when the list is pulled for more items, passing the layout so the handler can end
        // the loading state.
        SelectGoodsActivity.onRefreshLayoutEvent(this.activity, refreshLayout);
    }

    @Override // com.garsavel.merchantassistant.util.ScanUtils.OnScanResultListener
    public final void result(String str) {
        // A scanned code is handled as search input, the same path as typed text.
        SelectGoodsActivity.onSearchInput(this.activity, str);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Code 0 is the popup small-class list and 4 the small-class list; codes 1 to 3 and any
        // others go to the big-class handler.
        switch (this.type) {
            case 0:
                SelectGoodsActivity.onPopupSmallClassItemClick(this.activity, baseQuickAdapter, view, i);
                return;
            case 4:
                SelectGoodsActivity.onSmallClassItemClick(this.activity, baseQuickAdapter, view, i);
                return;
            default:
                SelectGoodsActivity.onBigClassItemClick(this.activity, baseQuickAdapter, view, i);
                return;
        }
    }
}
