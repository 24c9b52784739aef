/*
 * Gives the list's load-more footer layout and the ids of its loading, failed and finished views,
 * which the adapter library shows according to load state.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.garsavel.merchantassistant.R

class CustMoreView:LoadMoreView() {
    override fun getLayoutId(): Int {
        return R.layout.empty_load_more_view
    }

    override fun getLoadingViewId(): Int {
        return R.id.viewLoadMore
    }

    override fun getLoadFailViewId(): Int {
        return R.id.viewLoadMoreFail
    }

    override fun getLoadEndViewId(): Int {
        return R.id.viewLoadMoreEnd
    }
}
