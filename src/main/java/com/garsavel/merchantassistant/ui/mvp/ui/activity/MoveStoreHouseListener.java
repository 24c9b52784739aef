/*
 * Implements the order-list callbacks of MoveStoreHouseActivity: search results, row child clicks,
 * row deletion, the draft action and network success. Each forwards to a static method on the
 * activity, casting the generic row value to MasterBean. Only onNext reads index, which decides
 * whether the success payload is an order list or a plain response.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.BaseRespData;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final class MoveStoreHouseListener implements OnSuccessListener, BaseOrderListAty.OnSearchResultListener,
        BaseOrderListAty.OnItemClickListener, BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener {
    public final MoveStoreHouseActivity activity; public final int index;
    public MoveStoreHouseListener(MoveStoreHouseActivity activity, int index) { this.activity = activity; this.index = index; }
    @Override public void onResult(SearchResultBean value) { MoveStoreHouseActivity.onSearchResult(activity, value); }
    /**
     * The row value must be a MasterBean; any other type throws ClassCastException before the
     * handler runs.
     */
    @Override public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object value, int position) { MoveStoreHouseActivity.onOrderItemClick(activity, adapter, view, (MasterBean) value, position); }
    @Override public void onItemDelete(Object value, int position) { MoveStoreHouseActivity.onOrderDelete(activity, (MasterBean) value, position); }
    @Override public void onDraft() { MoveStoreHouseActivity.onDraftClick(activity); }
    /**
     * Index 0 treats the payload as a List for onOrdersLoaded; any other index treats it as
     * BaseRespData for onRequestResult.
     */
    @Override public void onNext(Object value) { switch (index) {
        case 0: MoveStoreHouseActivity.onOrdersLoaded(activity, (List) value); break; default: MoveStoreHouseActivity.onRequestResult(activity, (BaseRespData) value); break; } }
}
