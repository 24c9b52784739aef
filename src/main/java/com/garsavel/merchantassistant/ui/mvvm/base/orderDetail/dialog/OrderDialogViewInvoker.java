/*
 * Wraps a View and an index as a Kotlin one-argument function. Index 0 sends a Long value to
 * BaseOrderDialog's timer handler; any other index sends it to PurchaseGoodsPropertyDialog's
 * delayed-focus handler. The view is passed along in both cases.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog;

import android.view.View;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDialog;

import kotlin.jvm.functions.Function1;

public final class OrderDialogViewInvoker implements Function1 {
    public final int a;
    public final View b;

    public OrderDialogViewInvoker(int i, View view) {
        this.a = i;
        this.b = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return BaseOrderDialog.onViewTimerTick(this.b, (Long) obj);
            default:
                return PurchaseGoodsPropertyDialog.focusViewAfterDelay(this.b, (Long) obj);
        }
    }
}
