/*
 * Forwards focus changes from an EditText in the price list to one of two handlers, one for the
 * sale price and one for the VIP price. The activity, row holder, field and detail record are
 * fixed when the listener is built, so each row's field needs its own listener instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.quickAdjust;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;

public final class QuickAdjustPriceDetailFocusListener implements View.OnFocusChangeListener {
    public final int caseIndex;
    public final QuickAdjustPriceDetailActivity activity;
    public final BaseViewHolder holder;
    public final EditText text;
    public final FreshAdjustPriceData.GetDetail detail;

    public QuickAdjustPriceDetailFocusListener(
            QuickAdjustPriceDetailActivity activity,
            BaseViewHolder holder,
            EditText text,
            FreshAdjustPriceData.GetDetail detail,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.holder = holder;
        this.text = text;
        this.detail = detail;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The default branch is listed first but only matches indexes other than 0. Index 0 goes
        // to the sale-price handler, while 1 or any other value goes to the VIP handler.
        switch (caseIndex) {
            default:
                QuickAdjustPriceDetailActivity$initPriceAdapter$1.onVipPriceFocusChanged(
                        activity,
                        holder,
                        text,
                        detail,
                        view,
                        hasFocus
                );
                return;
            case 0:
                QuickAdjustPriceDetailActivity$initPriceAdapter$1.onSalePriceFocusChanged(
                        activity,
                        holder,
                        text,
                        detail,
                        view,
                        hasFocus
                );
                return;
        }
    }
}
