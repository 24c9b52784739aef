/*
 * Forwards child-view clicks in list rows and load-more requests from the adapter to static
 * handlers on ChartOrderDetailActivity. The adapter, view and position are passed through
 * unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ChartOrderDetailListener implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    public final ChartOrderDetailActivity activity;

    public ChartOrderDetailListener(ChartOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ChartOrderDetailActivity.onOrderItemChildClick(activity, adapter, view, position);
    }

    /**
     * The adapter calls this when it needs the next page of rows.
     */
    @Override
    public final void onLoadMoreRequested() {
        ChartOrderDetailActivity.onLoadMore(activity);
    }
}
