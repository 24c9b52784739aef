/*
 * Routes a view click to one of three static item handlers, chosen by id and given the stored
 * target and value cast to the types that handler expects. Id 0 pairs a time adapter with a
 * BaseViewHolder, and id 1 pairs a new-code adapter with a PriceTagDiscountCode. Every other id
 * pairs a TransferOutDialog with a List.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.net.response.PriceTagDiscountCode;

import java.util.List;

public final class AdapterItemClickListener implements View.OnClickListener {
    // Selects the callback this listener forwards to.
    public final int id;
    /**
     * Passed as the handler's first argument; its runtime type must match the id, or the cast in
     * onClick throws ClassCastException.
     */
    public final Object target;
    public final Object value;

    public AdapterItemClickListener(int id, Object target, Object value) {
        this.id = id;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                PriceTagDiscountNewDialog.PriceTagDiscountTimeAdapter.onItemViewClick((PriceTagDiscountNewDialog.PriceTagDiscountTimeAdapter) target,
                        (BaseViewHolder) value, view);
                return;
            case 1:
                PriceTagDiscountNewCodeDialog.PriceTagDiscountNewCodeAdapter.onCodeViewClick((PriceTagDiscountNewCodeDialog.PriceTagDiscountNewCodeAdapter) target,
                        (PriceTagDiscountCode) value, view);
                return;
            default:
                TransferOutDialog.onUnitClicked((TransferOutDialog) target, (List) value, view);
                return;
        }
    }
}
