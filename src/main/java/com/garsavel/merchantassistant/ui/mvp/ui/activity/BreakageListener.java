/*
 * Routes four callbacks from the base order list to static handlers on one BreakageActivity, so a
 * single object can be registered for search results, item child clicks, deletions and opening
 * drafts. Each method passes the held activity as the first argument, and the item callbacks cast
 * the untyped row to MasterBean.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;

public final class BreakageListener implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener, BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener {
    /**
     * Every forwarder uses this activity, and the class keeps no other state.
     */
    public final BreakageActivity activity;

    public BreakageListener(BreakageActivity breakageActivity) {
        this.activity = breakageActivity;
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnDraftListener
    public void onDraft() {
        BreakageActivity.openDraft(this.activity);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnItemClickListener
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        // The adapter, clicked view and position pass through unchanged.
        BreakageActivity.onItemClick(this.activity, adapter, view, (MasterBean) obj, i);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnItemDeleteListener
    public void onItemDelete(Object obj, int i) {
        // The deleted row must be a MasterBean or the cast throws ClassCastException.
        BreakageActivity.handleDelete(this.activity, (MasterBean) obj, i);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnSearchResultListener
    public void onResult(SearchResultBean searchResultBean) {
        BreakageActivity.onSearchResult(this.activity, searchResultBean);
    }
}
