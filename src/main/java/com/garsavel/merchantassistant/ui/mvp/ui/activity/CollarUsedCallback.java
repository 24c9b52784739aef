/*
 * Adapts one CollarUsedActivity to five listener interfaces: network success, order-list search
 * results, item clicks, item deletion and draft requests. Each method casts its arguments where
 * needed and forwards them, with the activity, to a static method on CollarUsedActivity. One
 * instance can therefore be registered for all five roles.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final class CollarUsedCallback implements OnSuccessListener, BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener, BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener {
    public final CollarUsedActivity host;

    public CollarUsedCallback(CollarUsedActivity activity) {
        host = activity;
    }

    @Override
    public void onNext(Object response) {
        // The response is assumed to be a List. Any other non-null value throws ClassCastException
        // before the activity is called.
        List list = (List) response;
        CollarUsedActivity.notifyOrderListReturn(host, list);
    }

    @Override
    public void onResult(SearchResultBean bean) {
        CollarUsedActivity.handleSearchResult(host, bean);
    }

    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object dataBean, int position) {
        // dataBean must be a MasterBean; adapter, view and position are passed through unchanged.
        CollarUsedActivity.handleItemClick(host, adapter, view, (MasterBean) dataBean, position);
    }

    @Override
    public void onItemDelete(Object dataBean, int position) {
        CollarUsedActivity.handleItemDelete(host, (MasterBean) dataBean, position);
    }

    @Override
    public void onDraft() {
        CollarUsedActivity.openDraftDetail(host);
    }
}
