/*
 * Serves the wholesale goods import list as both the item click listener and the load-more
 * listener for BaseQuickAdapter. Item clicks go to one of two handlers picked by index; load-more
 * requests ignore index and always call the same handler on the captured activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class WholesaleGoodsImportListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    public final WholesaleGoodsImportCopyActivity activity;
    // selects the item click handler this listener dispatches to
    public final int index;

    public WholesaleGoodsImportListener(WholesaleGoodsImportCopyActivity wholesaleGoodsImportCopyActivity, int i) {
        this.index = i;
        this.activity = wholesaleGoodsImportCopyActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Index 0 calls the first item handler, and every other value calls the second.
        switch (this.index) {
            case 0:
                WholesaleGoodsImportCopyActivity.onFirstGoodsItemClick(this.activity, baseQuickAdapter, view, i);
                return;
            default:
                WholesaleGoodsImportCopyActivity.onSecondGoodsItemClick(this.activity, baseQuickAdapter, view, i);
                return;
        }
    }

    /**
     * The adapter supplies no arguments here, so the handler has to work out which data to load
     * next from the activity's own state.
     */
    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public void onLoadMoreRequested() {
        WholesaleGoodsImportCopyActivity.onGoodsLoadMore(this.activity);
    }
}
