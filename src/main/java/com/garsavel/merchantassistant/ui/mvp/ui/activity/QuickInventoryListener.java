/*
 * One object implements four order-list listener interfaces for the quick inventory screen and
 * needs no index, because each interface method maps to exactly one handler. Search results, child
 * clicks, deletions and draft requests all go to static handlers together with the stored
 * activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;

public final class QuickInventoryListener implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener,
        BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener {
    public final QuickInventoryActivity activity;

    public QuickInventoryListener(QuickInventoryActivity quickInventoryActivity) {
        this.activity = quickInventoryActivity;
    }

    @Override
    public void onResult(SearchResultBean searchResultBean) {
        QuickInventoryActivity.onResultBean(this.activity, searchResultBean);
    }

    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        // The list item arrives as Object and is cast to MasterBean, so the list must hold master
        // beans or this throws ClassCastException.
        QuickInventoryActivity.onOrderItemChildClick(this.activity, adapter, view, (MasterBean) obj, i);
    }

    @Override
    public void onItemDelete(Object obj, int i) {
        // Deletion passes the position along with the cast item, so the handler gets both.
        QuickInventoryActivity.onOrderItemDelete(this.activity, (MasterBean) obj, i);
    }

    @Override
    public void onDraft() {
        QuickInventoryActivity.onDraftClick(this.activity);
    }
}
