/*
 * Adapts five listener interfaces onto static handlers of TransferRequestListActivity, so one
 * small class can be registered in several roles. Only callBack looks at kind to pick a handler;
 * the other four methods forward the same way whatever kind is. Each method casts its untyped
 * argument before forwarding: ActivityResult for callBack, and MasterBean for item clicks and
 * deletes. A mismatched argument fails with ClassCastException at the cast.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResult;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.util.Callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class TransferRequestListCallbacks implements Callback, BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener, BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.RefreshListener {
    /**
     * Picks the target of callBack: 0 goes to onDraftResult, 1 goes to onInsertResult, and any
     * other value, such as 2 or -1, goes to onDetailResult.
     */
    public final int kind;
    public final TransferRequestListActivity activity;

    public TransferRequestListCallbacks(TransferRequestListActivity transferRequestListActivity, int i) {
        this.kind = i;
        this.activity = transferRequestListActivity;
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public final void callBack(Object obj) {
        int i = this.kind;
        if (i == 0) {
            TransferRequestListActivity.onDraftResult(this.activity, (ActivityResult) obj);
        } else if (i != 1) {
            TransferRequestListActivity.onDetailResult(this.activity, (ActivityResult) obj);
        } else {
            TransferRequestListActivity.onInsertResult(this.activity, (ActivityResult) obj);
        }
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnItemClickListener
    public final void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        // The list is expected to hold MasterBean rows; the position i is passed through
        // unchanged.
        TransferRequestListActivity.onItemClick(this.activity, adapter, view, (MasterBean) obj, i);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnItemDeleteListener
    public final void onItemDelete(Object obj, int i) {
        TransferRequestListActivity.onItemDelete5(this.activity, (MasterBean) obj, i);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.RefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        TransferRequestListActivity.onRefresh3(this.activity, refreshLayout);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnSearchResultListener
    public final void onResult(SearchResultBean searchResultBean) {
        TransferRequestListActivity.onSearchResult(this.activity, searchResultBean);
    }
}
