/*
 * Wraps PriceTagDiscountAty as a Kotlin Function1 that routes either a page data result or an
 * ImageButton to a static handler on the activity, chosen by the type fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

import android.widget.ImageButton;

import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

public final class PriceTagDiscountFunction implements Function1 {
    public final int type;
    public final PriceTagDiscountAty activity;

    public PriceTagDiscountFunction(PriceTagDiscountAty priceTagDiscountAty, int i) {
        this.type = i;
        this.activity = priceTagDiscountAty;
    }

    @Override
    public final Object invoke(Object obj) {
        // Type 0 casts to BaseData1; 1 and every other value cast to ImageButton but reach two
        // different listener handlers, so only 1 selects initListener$lambda$6.
        switch (this.type) {
            case 0:
                return PriceTagDiscountAty.pageDataObserver$lambda$2(this.activity, (BaseData1) obj);
            case 1:
                return PriceTagDiscountAty.initListener$lambda$6(this.activity, (ImageButton) obj);
            default:
                return PriceTagDiscountAty.initListener$lambda$7(this.activity, (ImageButton) obj);
        }
    }
}
