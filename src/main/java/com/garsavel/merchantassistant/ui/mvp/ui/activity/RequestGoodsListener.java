/*
 * Registers as the search, item-click, item-delete and draft listener of the RequestGoodsActivity
 * order list and forwards each event to a static handler there. Each method always calls the same
 * handler, so the class needs no which selector.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;

public final class RequestGoodsListener implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener,
        BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener {
    public final RequestGoodsActivity activity;

    public RequestGoodsListener(RequestGoodsActivity requestGoodsActivity) {
        this.activity = requestGoodsActivity;
    }

    @Override
    public void onDraft() {
        RequestGoodsActivity.openDraftDetail(activity);
    }

    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        // The row object is cast to MasterBean before use, and onItemDelete does the same. Both
        // assume the list holds MasterBean items.
        RequestGoodsActivity.openDetailForItem(activity, adapter, view, (MasterBean) obj, i);
    }

    @Override
    public void onItemDelete(Object obj, int i) {
        RequestGoodsActivity.deleteItem(activity, (MasterBean) obj, i);
    }

    @Override
    public void onResult(SearchResultBean searchResultBean) {
        RequestGoodsActivity.applySearchResult(activity, searchResultBean);
    }
}
