/*
 * Implements the order-list callbacks of PrepareInventoryActivity: search results, row child
 * clicks, row deletion, the draft action and network success. Each forwards to a static method on
 * the activity, casting generic row values to MasterBean. Only onNext reads index, which decides
 * whether the success payload is an order list or a delete result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final class PrepareInventoryListener implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener,
        BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener, OnSuccessListener {
    public final PrepareInventoryActivity activity; public final int index;
    public PrepareInventoryListener(PrepareInventoryActivity activity, int index) { this.activity = activity; this.index = index; }
    @Override public void onResult(SearchResultBean value) { PrepareInventoryActivity.onSearchResult(activity, value); }
    /**
     * The row value must be a MasterBean, or the cast throws before the handler runs.
     */
    @Override public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object value, int position) { PrepareInventoryActivity.onListItemClick(activity, adapter, view, (MasterBean) value, position); }
    @Override public void onItemDelete(Object value, int position) { PrepareInventoryActivity.onListItemDelete(activity, (MasterBean) value, position); }
    @Override public void onDraft() { PrepareInventoryActivity.onDraftClick(activity); }
    /**
     * Index 4 reads the payload as a List for onOrderListLoaded; any other index reads it as an
     * HttpResult for onSheetDeleted.
     */
    @Override public void onNext(Object value) { switch (index) {
        case 4: PrepareInventoryActivity.onOrderListLoaded(activity, (List) value); break; default: PrepareInventoryActivity.onSheetDeleted(activity, (HttpResult) value); break; } }
}
