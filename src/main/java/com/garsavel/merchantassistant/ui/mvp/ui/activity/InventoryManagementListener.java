/*
 * Gathers InventoryManagementActivity's order-list callbacks and its network success listener into
 * one object. It has no selector code, so a single instance covers search results, row clicks,
 * deletes, drafts and loaded lists. Each call forwards to one static activity handler.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final class InventoryManagementListener implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener, BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener, OnSuccessListener {
    public final InventoryManagementActivity aty;

    public InventoryManagementListener(InventoryManagementActivity inventoryManagementActivity) {
        this.aty = inventoryManagementActivity;
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnSearchResultListener
    public void onResult(SearchResultBean searchResultBean) {
        InventoryManagementActivity.handleSearchResult(this.aty, searchResultBean);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnItemClickListener
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        // Rows are expected to hold MasterBean items, and any other item type throws
        // ClassCastException before the handler runs.
        InventoryManagementActivity.handleItemChildClick(this.aty, adapter, view, (MasterBean) obj, i);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnItemDeleteListener
    public void onItemDelete(Object obj, int i) {
        // The deleted item is cast to MasterBean, and its position is passed on so the activity
        // can act on that row.
        InventoryManagementActivity.handleItemDelete(this.aty, (MasterBean) obj, i);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnDraftListener
    public void onDraft() {
        InventoryManagementActivity.handleDraft(this.aty);
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public void onNext(Object obj) {
        // The loaded result is cast to List, while null passes the cast and reaches
        // handleOrderList.
        InventoryManagementActivity.handleOrderList(this.aty, (List) obj);
    }
}
