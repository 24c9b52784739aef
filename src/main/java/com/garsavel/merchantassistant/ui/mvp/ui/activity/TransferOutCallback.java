/*
 * Adapts the transfer-out order list's draft, item-click, delete, search and network-success
 * callbacks to static TransferOutActivity handlers. Only onNext branches on which, so the value
 * matters only when the instance is used as a success listener. Every other method always calls
 * the same handler regardless of which.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.BaseRespData;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final class TransferOutCallback implements OnSuccessListener, BaseOrderListAty.OnSearchResultListener,
        BaseOrderListAty.OnItemClickListener, BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener {
    // Selects which handler this instance forwards to.
    public final int which;
    public final TransferOutActivity activity;

    public TransferOutCallback(TransferOutActivity transferOutActivity, int which) {
        this.which = which;
        this.activity = transferOutActivity;
    }

    @Override
    public void onDraft() {
        TransferOutActivity.openDraftDetail(activity);
    }

    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object item, int position) {
        // Rows are cast to MasterBean here and in onItemDelete, so the list must hold MasterBean
        // items.
        TransferOutActivity.onItemClicked(activity, adapter, view, (MasterBean) item, position);
    }

    @Override
    public void onItemDelete(Object item, int position) {
        TransferOutActivity.onDeleteConfirmed(activity, (MasterBean) item, position);
    }

    @Override
    public void onNext(Object obj) {
        // Zero expects a List and passes it to onOrderDataLoaded. Any other value expects a
        // BaseRespData and passes it to onSheetSaved.
        switch (which) {
            case 0:
                TransferOutActivity.onOrderDataLoaded(activity, (List) obj);
                return;
            default:
                TransferOutActivity.onSheetSaved(activity, (BaseRespData) obj);
                return;
        }
    }

    @Override
    public void onResult(SearchResultBean searchResultBean) {
        TransferOutActivity.onSearchResult(activity, searchResultBean);
    }
}
