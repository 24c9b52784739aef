/*
 * Implements four order-list hooks from BaseOrderListAty: search results, child clicks, deletes
 * and pull-to-refresh. Each is forwarded to a static handler on the captured
 * WholeSaleSalesActivity. Rows arrive untyped and are cast to MasterBean here, so this callback
 * only suits an order list whose rows are MasterBean.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class WholeSaleSalesCallback implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener, BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.RefreshListener {
    public final WholeSaleSalesActivity activity;

    public WholeSaleSalesCallback(WholeSaleSalesActivity wholeSaleSalesActivity) {
        this.activity = wholeSaleSalesActivity;
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnSearchResultListener
    public void onResult(SearchResultBean searchResultBean) {
        WholeSaleSalesActivity.onSearchResult(this.activity, searchResultBean);
    }

    /**
     * The row is cast to MasterBean before forwarding, and a non-null row of another type throws
     * ClassCastException. The adapter, view and position pass through unchanged.
     */
    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnItemClickListener
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        WholeSaleSalesActivity.onSheetItemChildClick(this.activity, adapter, view, (MasterBean) obj, i);
    }

    /**
     * Delete uses the same MasterBean cast and forwards the position i alongside the row.
     */
    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnItemDeleteListener
    public void onItemDelete(Object obj, int i) {
        WholeSaleSalesActivity.handleSheetDelete(this.activity, (MasterBean) obj, i);
    }

    /**
     * Hands the RefreshLayout that fired the refresh on to the handler.
     */
    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.RefreshListener
    public void onRefresh(RefreshLayout refreshLayout) {
        WholeSaleSalesActivity.onSheetRefresh(this.activity, refreshLayout);
    }
}
