/*
 * Receives both whole-row clicks and clicks on views inside a row in the procurement item list. It
 * forwards each with the adapter, view and position unchanged to the matching static handler on
 * the activity it holds. No kind is needed, because the two clicks arrive through different
 * methods.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ProcurementStorageItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final ProcurementStorageDetailItemActivity activity;

    public ProcurementStorageItemListener(ProcurementStorageDetailItemActivity procurementStorageDetailItemActivity) {
        this.activity = procurementStorageDetailItemActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ProcurementStorageDetailItemActivity.onItemClick(activity, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ProcurementStorageDetailItemActivity.onItemChildClick(activity, baseQuickAdapter, view, i);
    }
}
