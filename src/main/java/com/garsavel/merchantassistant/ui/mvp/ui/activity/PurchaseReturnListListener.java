/*
 * Connects PurchaseReturnActivity to the four list callbacks of its base order-list screen: draft
 * button, item child click, item delete and search result. Item callbacks cast the row object to
 * MasterBean, so the list must hold MasterBean rows or the cast throws. No type code is stored, so
 * one instance can be registered for all four roles.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;

public final class PurchaseReturnListListener
implements BaseOrderListAty.OnSearchResultListener,
BaseOrderListAty.OnItemClickListener,
BaseOrderListAty.OnItemDeleteListener,
BaseOrderListAty.OnDraftListener {
    public final PurchaseReturnActivity activity;

    public PurchaseReturnListListener(PurchaseReturnActivity purchaseReturnActivity) {
        this.activity = purchaseReturnActivity;
    }

    @Override
    public void onDraft() {
        PurchaseReturnActivity.onDraftClick(this.activity);
    }

    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object object, int position) {
        PurchaseReturnActivity.onOrderItemChildClick(this.activity, adapter, view, (MasterBean)object, position);
    }

    /**
     * The position is forwarded unchanged, so the handler can remove the row at that index from
     * the adapter's data.
     */
    @Override
    public void onItemDelete(Object object, int position) {
        PurchaseReturnActivity.onOrderItemDelete(this.activity, (MasterBean)object, position);
    }

    /**
     * The search criteria bean goes straight to the activity, which decides how to reload the
     * order list.
     */
    @Override
    public void onResult(SearchResultBean searchResultBean) {
        PurchaseReturnActivity.onSearchResult(this.activity, searchResultBean);
    }
}
