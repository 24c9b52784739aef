/*
 * Connects ProcurementPlanActivity to the order-list base callbacks: search result, row child
 * click, row delete and the draft action, each sent to a static method on the activity. Unlike the
 * similar listeners it has no index, since none of its callbacks chooses between handlers.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;

public final class ProcurementPlanListener implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener,
        BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener {
    public final ProcurementPlanActivity activity;
    public ProcurementPlanListener(ProcurementPlanActivity activity) { this.activity = activity; }
    @Override public void onResult(SearchResultBean value) { ProcurementPlanActivity.onSearchResult(activity, value); }
    /**
     * The generic row value is cast to MasterBean here and in onItemDelete, so rows of another
     * type throw ClassCastException.
     */
    @Override public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object value, int position) { ProcurementPlanActivity.onOrderItemClick(activity, adapter, view, (MasterBean) value, position); }
    @Override public void onItemDelete(Object value, int position) { ProcurementPlanActivity.onOrderDelete(activity, (MasterBean) value, position); }
    @Override public void onDraft() { ProcurementPlanActivity.onDraftClick(activity); }
}
