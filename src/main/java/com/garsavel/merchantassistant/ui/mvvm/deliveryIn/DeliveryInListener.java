/*
 * A single object implements several BaseOrderListAty callback interfaces plus a generic Callback,
 * and forwards each to a static DeliveryInActivity handler with the activity as the first
 * argument. This lets the activity register one instance for search results, item child clicks,
 * item deletion, the draft action, tab selection and an ActivityResult callback. Payloads typed
 * Object are cast to MasterBean or ActivityResult, so callers must pass those types or a
 * ClassCastException follows.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryIn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResult;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.util.Callback;

public final class DeliveryInListener implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener, BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener, BaseOrderListAty.TabListener, Callback {
    public final DeliveryInActivity activity;

    public DeliveryInListener(DeliveryInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemDelete(Object obj, int i) {
        // The position is forwarded unchanged together with the cast row.
        DeliveryInActivity.deleteSheetItem(this.activity, (MasterBean) obj, i);
    }

    @Override
    public final void onDraft() {
        DeliveryInActivity.openDraftDetail(this.activity);
    }

    @Override
    public final void onResult(SearchResultBean searchResultBean) {
        DeliveryInActivity.applySearchResult(this.activity, searchResultBean);
    }

    @Override
    public final void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        DeliveryInActivity.openItemDetail(this.activity, adapter, view, (MasterBean) obj, i);
    }

    @Override
    public final void callBack(Object obj) {
        DeliveryInActivity.reloadOnDraftResult(this.activity, (ActivityResult) obj);
    }

    @Override
    public final void onClick(Tab tab, int i) {
        DeliveryInActivity.onTabSelected(this.activity, tab, i);
    }
}
