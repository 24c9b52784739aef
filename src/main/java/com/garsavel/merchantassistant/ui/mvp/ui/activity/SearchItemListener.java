/*
 * Serves SearchItemAty both as a load-more listener and as an RxJava Consumer whose handling
 * depends on which.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SearchItemListener implements BaseQuickAdapter.RequestLoadMoreListener, io.reactivex.functions.Consumer {
    // Selects which handler this instance forwards to.
    public final int which;
    public final SearchItemAty activity;

    public SearchItemListener(SearchItemAty searchItemAty, int which) {
        this.which = which;
        this.activity = searchItemAty;
    }

    @Override
    public void accept(Object obj) {
        // Only 1 takes a Long and focuses the search input. All other values treat the value as a
        // Throwable and pass it to onSearchError.
        switch (which) {
            case 1:
                SearchItemAty.focusSearchInput(activity, (Long) obj);
                return;
            default:
                SearchItemAty.onSearchError(activity, (Throwable) obj);
                return;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        SearchItemAty.searchFromInput(activity);
    }
}
