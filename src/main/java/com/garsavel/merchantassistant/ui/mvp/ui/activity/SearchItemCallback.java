/*
 * Binds a SearchItemAty and an Activity together, so that search completion, list item clicks and
 * RxJava Long emissions each reach a static SearchItemAty method with both objects.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SearchItemCallback implements SearchItemAty.SearchCompleteCallback, BaseQuickAdapter.OnItemClickListener, io.reactivex.functions.Consumer {
    public final Activity activity;
    /**
     * There is no action code: each interface method has exactly one target, so one instance can
     * be registered for all three roles at once.
     */
    public final SearchItemAty searchItem;

    public SearchItemCallback(SearchItemAty searchItemAty, Activity activity) {
        this.searchItem = searchItemAty;
        this.activity = activity;
    }

    @Override // com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty.SearchCompleteCallback
    public final void onSearchComplete() {
        SearchItemAty.restoreLastSelection(this.searchItem, this.activity);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchItemAty.onItemClick(this.searchItem, this.activity, adapter, view, position);
    }

    @Override
    public final void accept(Object value) {
        Activity activity = this.activity;
        // Any emitted value that is not a Long throws ClassCastException before the search runs; a
        // null passes the cast and reaches the handler.
        Long l = (Long) value;
        SearchItemAty.searchWithRecordDelay(this.searchItem, activity, l);
    }
}
