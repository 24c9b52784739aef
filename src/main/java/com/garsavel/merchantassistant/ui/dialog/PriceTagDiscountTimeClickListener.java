/*
 * Captures a list row's adapter, TextView, position and holder when it is created. A later click
 * on that discount time item can then pass all of them, together with the clicked view, to the
 * adapter's static onTimeItemClick.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

public final class PriceTagDiscountTimeClickListener implements View.OnClickListener {
    public final PriceTagDiscountNewDialog.PriceTagDiscountTimeAdapter adapter;
    public final TextView textView;
    /**
     * The position given at construction; the field is final, so it stays the same for the life of
     * this listener.
     */
    public final int position;
    public final BaseViewHolder holder;

    public PriceTagDiscountTimeClickListener(PriceTagDiscountNewDialog.PriceTagDiscountTimeAdapter priceTagDiscountTimeAdapter, TextView textView, int i, BaseViewHolder baseViewHolder) {
        this.adapter = priceTagDiscountTimeAdapter;
        this.textView = textView;
        this.position = i;
        this.holder = baseViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the clicked view comes from onClick; the other arguments are the captured fields,
        // passed in the order the handler expects.
        PriceTagDiscountNewDialog.PriceTagDiscountTimeAdapter.onTimeItemClick(this.position, view, this.textView, this.holder, this.adapter);
    }
}
