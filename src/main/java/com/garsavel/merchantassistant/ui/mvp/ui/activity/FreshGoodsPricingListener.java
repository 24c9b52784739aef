package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;

// Order list listeners routed to FreshGoodsPricingActivity handlers.
public final class FreshGoodsPricingListener implements BaseOrderListAty.OnSearchResultListener,
        BaseOrderListAty.OnItemClickListener, BaseOrderListAty.OnItemDeleteListener,
        BaseOrderListAty.OnDraftListener {
    /**
     * One instance can be registered for all four order list callbacks. Each forwards to the
     * activity captured at construction.
     */
    public final FreshGoodsPricingActivity activity;

    public FreshGoodsPricingListener(FreshGoodsPricingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SearchResultBean bean) {
        FreshGoodsPricingActivity.forwardSearchResult(activity, bean);
    }

    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object item, int position) {
        // A non-null item that is not a MasterBean throws ClassCastException here. adapter, view
        // and position pass through unchanged.
        FreshGoodsPricingActivity.forwardItemClick(activity, adapter, view, (MasterBean) item, position);
    }

    @Override
    public void onItemDelete(Object item, int position) {
        // The delete callback has the same MasterBean rule, and position is forwarded as given.
        FreshGoodsPricingActivity.forwardDeleteSheet(activity, (MasterBean) item, position);
    }

    @Override
    public void onDraft() {
        FreshGoodsPricingActivity.forwardOpenDraft(activity);
    }
}
