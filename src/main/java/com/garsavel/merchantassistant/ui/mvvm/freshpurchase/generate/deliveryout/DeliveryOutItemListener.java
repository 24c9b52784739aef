/*
 * Registers one object as both the item-click listener and the item-child-click listener of a
 * BaseQuickAdapter list in GenerateDeliveryOutActivity. Each callback passes the adapter, the
 * clicked view and the position straight to the matching static handler on the activity, so all
 * click logic lives there.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DeliveryOutItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final GenerateDeliveryOutActivity activity;

    public DeliveryOutItemListener(GenerateDeliveryOutActivity generateDeliveryOutActivity) {
        this.activity = generateDeliveryOutActivity;
    }

    @Override // BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        GenerateDeliveryOutActivity.onDeliveryOutItemClick(this.activity, baseQuickAdapter, view, i);
    }

    @Override // BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        GenerateDeliveryOutActivity.onDeliveryOutItemChildClick(this.activity, baseQuickAdapter, view, i);
    }
}
