/*
 * Lets one object fill four listener roles of the base order list screen for the inventory entry
 * list: the draft button, item child clicks, item deletes and search results. Each callback
 * forwards to a static handler on the held InventoryEntryListActivity and keeps the position
 * wherever the base screen supplies one.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;

public final class InventoryEntryListCallbacks implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener, BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener {
    public final InventoryEntryListActivity activity;

    public InventoryEntryListCallbacks(InventoryEntryListActivity inventoryEntryListActivity) {
        this.activity = inventoryEntryListActivity;
    }

    @Override
    public final void onDraft() {
        InventoryEntryListActivity.onDraftClick(this.activity);
    }

    @Override
    public final void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        // List items arrive untyped and are cast to MasterBean, so this listener only suits lists
        // of that type.
        InventoryEntryListActivity.handleListItemChildClick(this.activity, adapter, view, (MasterBean) obj, i);
    }

    @Override
    public final void onItemDelete(Object obj, int i) {
        InventoryEntryListActivity.handleItemDelete(this.activity, (MasterBean) obj, i);
    }

    @Override
    public final void onResult(SearchResultBean searchResultBean) {
        InventoryEntryListActivity.handleSearchResult(this.activity, searchResultBean);
    }
}
