/*
 * Stores an adapter row's position, holder and views at construction. When confirm delivers a time
 * string, it passes them with that string to a static handler on PriceTagDiscountTimeAdapter.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

public final class PriceTagTimeConfirmCallback implements ProductionDateTimeDialog.CallBack {
    public final PriceTagDiscountNewDialog.PriceTagDiscountTimeAdapter adapter;
    public final TextView textView;
    public final View view;
    public final int position;
    public final BaseViewHolder holder;

    /**
     * The constructor's argument order differs from the handler's. The position is fixed here, so
     * a row that moves after construction is still reported at its old index.
     */
    public PriceTagTimeConfirmCallback(int position, View view, TextView textView, BaseViewHolder holder,
            PriceTagDiscountNewDialog.PriceTagDiscountTimeAdapter adapter) {
        this.adapter = adapter;
        this.textView = textView;
        this.view = view;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void confirm(String time) {
        int position = this.position;
        BaseViewHolder holder = this.holder;
        PriceTagDiscountNewDialog.PriceTagDiscountTimeAdapter.onTimeConfirmed(adapter, textView, view, position, holder, time);
    }
}
