/*
 * One object serves as both a BaseQuickAdapter item click listener and an ActivityCallbackA. Each
 * event is forwarded, with the captured PurchaseGoodsPropertySetActivity, to a matching static
 * handler on that activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import listener.ActivityCallbackA;
import me.g;

public final class PurchaseSetItemClickListener implements  BaseQuickAdapter.OnItemClickListener,ActivityCallbackA {
    public final PurchaseGoodsPropertySetActivity activity;

    public PurchaseSetItemClickListener(PurchaseGoodsPropertySetActivity activity) {
        this.activity = activity;
    }

    /**
     * Receives the selected g item and passes it on unchanged.
     */
    @Override
    public void onSpecSelected(g itemData) {
        PurchaseGoodsPropertySetActivity.handleSpecSelected(activity, itemData);
    }

    /**
     * Adapter, clicked view and position are forwarded exactly as received.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PurchaseGoodsPropertySetActivity.handleItemClick(activity, adapter, view, position);
    }
}
