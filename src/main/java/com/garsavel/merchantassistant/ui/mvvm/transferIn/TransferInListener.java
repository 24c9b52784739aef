/*
 * Adapts six callback interfaces onto static TransferInActivity handlers for a single activity.
 * There is no id, so each interface method always maps to the same handler. It covers an activity
 * result, tab clicks, the draft action, item-child clicks, item deletion and search results from
 * BaseOrderListAty.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferIn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.util.Callback;

public final class TransferInListener implements Callback, BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener, BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener, BaseOrderListAty.TabListener {
    public final TransferInActivity activity;

    public TransferInListener(TransferInActivity transferInActivity) {
        this.activity = transferInActivity;
    }

    @Override
    public void callBack(Object result) {
        // The untyped Callback result is cast to androidx ActivityResult, and any other type
        // throws ClassCastException.
        TransferInActivity.onResultCallback(this.activity, (androidx.activity.result.ActivityResult) result);
    }

    @Override
    public void onClick(Tab tab, int position) {
        // Tab and position are forwarded exactly as BaseOrderListAty reports them.
        TransferInActivity.onTabClick(this.activity, tab, position);
    }

    @Override
    public void onDraft() {
        TransferInActivity.onDraftClick(this.activity);
    }

    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object item, int position) {
        // The untyped item is narrowed to MasterBean, the bound of the activity's row type, while
        // the adapter, view and position pass through unchanged.
        TransferInActivity.onItemChildClick(this.activity, adapter, view, (MasterBean) item, position);
    }

    @Override
    public void onItemDelete(Object item, int position) {
        // Applies the same MasterBean narrowing for deletions, and a non-MasterBean item fails the
        // cast before the handler runs.
        TransferInActivity.onItemDelete(this.activity, (MasterBean) item, position);
    }

    @Override
    public void onResult(SearchResultBean searchResultBean) {
        TransferInActivity.onSearchResult(this.activity, searchResultBean);
    }
}
