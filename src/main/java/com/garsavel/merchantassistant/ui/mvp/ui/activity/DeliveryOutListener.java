/*
 * Connects the delivery-out order list to static handlers on DeliveryOutActivity by implementing
 * five callback interfaces in one object. It has no action field, so each interface method
 * forwards to exactly one handler, casting the untyped payload to the concrete bean or response
 * type. Search results, row clicks, deletions, the draft button and save responses all pass
 * through a single instance that holds the activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.BaseRespData;
import com.garsavel.merchantassistant.net.response.MasterBean;

public final class DeliveryOutListener implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener, BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener, com.garsavel.merchantassistant.net.subscriber.OnSuccessListener {
    public final DeliveryOutActivity activity;

    public DeliveryOutListener(DeliveryOutActivity deliveryOutActivity) {
        this.activity = deliveryOutActivity;
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnItemClickListener
    public final void onItemChildClick(RecyclerView.Adapter adapter, View view, Object listData, int position) {
        // The list base class hands rows over as Object; a row that is not a MasterBean throws
        // ClassCastException here before the activity sees it.
        MasterBean item = (MasterBean) listData;
        DeliveryOutActivity.openDetail(this.activity, adapter, view, item, position);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnDraftListener
    public final void onDraft() {
        DeliveryOutActivity.openDraft(this.activity);
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public final void onNext(Object result) {
        // The subscriber result must be a BaseRespData, or the cast fails before the refresh
        // handler runs.
        DeliveryOutActivity.refreshAfterSave(this.activity, (BaseRespData) result);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnItemDeleteListener
    public final void onItemDelete(Object serializable, int position) {
        // The position is passed through unchanged, so the handler can locate the deleted row in
        // its own list.
        DeliveryOutActivity.deleteOrder(this.activity, (MasterBean) serializable, position);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnSearchResultListener
    public final void onResult(SearchResultBean searchResultBean) {
        DeliveryOutActivity.applySearch(this.activity, searchResultBean);
    }
}
