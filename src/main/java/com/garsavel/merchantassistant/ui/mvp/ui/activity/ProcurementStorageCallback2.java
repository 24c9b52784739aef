/*
 * Adapts the procurement storage list screen's callbacks to static ProcurementStorageActivity
 * handlers: search results, item clicks, deletion, draft opening, tab selection and a network
 * success result. It has no which selector, because each method always calls the same single
 * handler. That lets one instance be registered for every one of these events.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

public final class ProcurementStorageCallback2 implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener,
        BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener, BaseOrderListAty.TabListener,
        OnSuccessListener {
    public final ProcurementStorageActivity activity;

    public ProcurementStorageCallback2(ProcurementStorageActivity procurementStorageActivity) {
        this.activity = procurementStorageActivity;
    }

    @Override
    public void onClick(Tab tab, int i) {
        ProcurementStorageActivity.onTabSelected(activity, tab, i);
    }

    @Override
    public void onDraft() {
        ProcurementStorageActivity.openDraftDetail(activity);
    }

    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        // Items are cast to MasterBean, so the list must hold MasterBean rows. The delete callback
        // below makes the same cast.
        ProcurementStorageActivity.onItemClick(activity, adapter, view, (MasterBean) obj, i);
    }

    @Override
    public void onItemDelete(Object obj, int i) {
        ProcurementStorageActivity.deleteSheet(activity, (MasterBean) obj, i);
    }

    @Override
    public void onNext(Object obj) {
        // Any value reaching onNext is cast to HttpResult before onSheetDeleted sees it.
        ProcurementStorageActivity.onSheetDeleted(activity, (HttpResult) obj);
    }

    @Override
    public void onResult(SearchResultBean searchResultBean) {
        ProcurementStorageActivity.onSearchResult(activity, searchResultBean);
    }
}
