/*
 * Implements Callback and four BaseOrderListAty listener interfaces, and forwards each event to a
 * static handler on DeliverCarListAty with the captured activity as the first argument. Only
 * callBack() reads caseIndex: 0 sends the ActivityResult to onCreateResult, and any other value
 * sends it to onDetailResult. The other methods ignore the index, so one instance can act as the
 * item-click, delete, refresh and search-result listener. Two instances with different indices are
 * needed to tell the two activity results apart.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResult;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.util.Callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class DeliverCarListListener implements Callback, BaseOrderListAty.OnSearchResultListener,
        BaseOrderListAty.OnItemClickListener, BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.RefreshListener {
    // Selects which activity callback callBack() forwards to.
    public final int caseIndex;
    public final DeliverCarListAty activity;

    public DeliverCarListListener(DeliverCarListAty deliverCarListAty, int i) {
        this.caseIndex = i;
        this.activity = deliverCarListAty;
    }

    @Override
    public void callBack(Object obj) {
        // Both branches expect an ActivityResult, and the index only decides which result handler
        // receives it.
        int i = this.caseIndex;
        Object obj2 = obj;
        switch (i) {
            case 0:
                ActivityResult result = (ActivityResult) obj2;
                DeliverCarListAty.onCreateResult(this.activity, result);
                return;
            default:
                ActivityResult result2 = (ActivityResult) obj2;
                DeliverCarListAty.onDetailResult(this.activity, result2);
                return;
        }
    }

    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        // The list item must be a MasterBean, otherwise ClassCastException is thrown before the
        // activity is reached.
        MasterBean data = (MasterBean) obj;
        DeliverCarListAty.handleItemChildClick(this.activity, adapter, view, data, i);
    }

    @Override
    public void onItemDelete(Object obj, int i) {
        MasterBean masterBean = (MasterBean) obj;
        DeliverCarListAty.handleItemDelete(this.activity, masterBean, i);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        DeliverCarListAty.handleRefresh(this.activity, refreshLayout);
    }

    @Override
    public void onResult(SearchResultBean searchResultBean) {
        SearchResultBean result = searchResultBean;
        DeliverCarListAty.handleSearchResult(this.activity, result);
    }
}
