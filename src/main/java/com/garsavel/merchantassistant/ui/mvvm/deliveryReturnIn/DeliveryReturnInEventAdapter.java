/*
 * Turns each list-screen callback from BaseOrderListAty, plus the untyped Callback, into a call to
 * a static handler on DeliveryReturnInActivity, passing the held activity first. It keeps no state
 * beyond that reference, so one instance can be registered for all six listener roles at once.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.util.Callback;

/** Wiring adapter for BaseOrderListAty listener interfaces → activity static handlers. */
public final class DeliveryReturnInEventAdapter implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener, BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener, BaseOrderListAty.TabListener, Callback {
    /**
     * Every forwarded call receives this reference as its first argument; being final, it is never
     * reassigned.
     */
    public final DeliveryReturnInActivity activity;
    public DeliveryReturnInEventAdapter(DeliveryReturnInActivity activity) { this.activity = activity; }
    @Override public void onResult(SearchResultBean bean) {
        DeliveryReturnInActivity.handleSearchResult(activity, bean);
    }
    @Override public void onDraft() { DeliveryReturnInActivity.handleDraft(activity); }
    /**
     * The untyped item is cast to MasterBean before forwarding, so a list holding any other item
     * type throws ClassCastException here.
     */
    @Override public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object item, int position) {
        DeliveryReturnInActivity.handleItemChildClick(activity, adapter, view, (MasterBean) item, position);
    }
    /**
     * Same MasterBean cast as the child-click path; position is passed through unchanged.
     */
    @Override public void onItemDelete(Object item, int position) {
        DeliveryReturnInActivity.handleItemDelete(activity, (MasterBean) item, position);
    }
    @Override public void onClick(Tab tab, int position) {
        DeliveryReturnInActivity.handleTabClick(activity, tab, position);
    }
    /**
     * Callback delivers an untyped object, which must be a androidx.activity.result.ActivityResult or the cast throws.
     */
    @Override public void callBack(Object data) {
        DeliveryReturnInActivity.handleActivityResult(activity, (androidx.activity.result.ActivityResult) data);
    }
}
