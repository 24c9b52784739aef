/*
 * Collects WholeSaleReturnActivity's order-list callbacks, covering search results, row child
 * clicks, deletes and drafts, into one object. It has no selector code, so each callback always
 * calls the same static activity handler.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;

public final class WholeSaleReturnListener implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener, BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener {
    public final WholeSaleReturnActivity aty;

    public WholeSaleReturnListener(WholeSaleReturnActivity wholeSaleReturnActivity) {
        this.aty = wholeSaleReturnActivity;
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnSearchResultListener
    public void onResult(SearchResultBean searchResultBean) {
        WholeSaleReturnActivity.handleSearchResult(this.aty, searchResultBean);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnItemClickListener
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        // Rows are expected to hold MasterBean items, and any other item type throws
        // ClassCastException before the activity is called.
        WholeSaleReturnActivity.handleItemChildClick(this.aty, adapter, view, (MasterBean) obj, i);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnItemDeleteListener
    public void onItemDelete(Object obj, int i) {
        // The item is cast to MasterBean and passed with its position, so the activity can remove
        // the matching row.
        WholeSaleReturnActivity.handleItemDelete(this.aty, (MasterBean) obj, i);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnDraftListener
    public void onDraft() {
        // The draft event carries no data, so only the activity is passed to handleDraft.
        WholeSaleReturnActivity.handleDraft(this.aty);
    }
}
