/*
 * Connects the list callbacks of the order-list base screen to a delivery-return list screen.
 * There is no kind field, so one instance handles search results, row clicks, row deletion and the
 * draft action alike. Each call casts its item where needed and forwards to the matching static
 * handler on the DeliveryReturnActivity it holds.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;

public final class DeliveryReturnListListener implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener, BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener {
    /**
     * The only state here. Every call acts on this activity, so the listener must not outlive the
     * screen that created it.
     */
    public final DeliveryReturnActivity activity;

    public DeliveryReturnListListener(DeliveryReturnActivity deliveryReturnActivity) {
        this.activity = deliveryReturnActivity;
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnItemClickListener
    public final void onItemChildClick(RecyclerView.Adapter adapter, View view, Object item, int position) {
        // The row item is cast to MasterBean, so the list must hold MasterBean rows.
        DeliveryReturnActivity.forwardItemClick(activity, adapter, view, (MasterBean) item, position);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnItemDeleteListener
    public final void onItemDelete(Object item, int position) {
        // Passes on the item and its position together, so the handler can act on both the record
        // and its place in the list.
        DeliveryReturnActivity.forwardDeleteSheet(activity, (MasterBean) item, position);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnDraftListener
    public final void onDraft() {
        // Takes no data: opening drafts depends only on the activity's state.
        DeliveryReturnActivity.forwardOpenDraft(activity);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnSearchResultListener
    public final void onResult(SearchResultBean searchResultBean) {
        DeliveryReturnActivity.forwardSearchResult(activity, searchResultBean);
    }
}
