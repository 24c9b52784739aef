/*
 * Lets a GoodsPricingActivity answer the base order list's search-result and draft callbacks
 * through one registered object. Each callback is forwarded to a static handler with the held
 * activity as the first argument. It takes no item click or delete events.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;

public final class GoodsPricingListener implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnDraftListener {
    public final GoodsPricingActivity activity;

    public GoodsPricingListener(GoodsPricingActivity goodsPricingActivity) {
        this.activity = goodsPricingActivity;
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnDraftListener
    public void onDraft() {
        GoodsPricingActivity.startDraftDetail(this.activity);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty.OnSearchResultListener
    public void onResult(SearchResultBean searchResultBean) {
        // The search result passes through as received.
        GoodsPricingActivity.applySearchResult(this.activity, searchResultBean);
    }
}
