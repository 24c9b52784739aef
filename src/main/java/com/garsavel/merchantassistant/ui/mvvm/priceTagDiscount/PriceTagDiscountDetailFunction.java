/*
 * Wraps a PriceTagDiscountDetailAty as a one-argument Kotlin function, for places that take an
 * observer or result callback as a Function1. The type chosen at construction decides which static
 * handler on the activity receives the argument and which cast it gets; the handler's return value
 * is passed back as is.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.PriceTagDiscountDetailRes;

import kotlin.jvm.functions.Function1;

public final class PriceTagDiscountDetailFunction implements Function1 {
    public final int type;
    public final PriceTagDiscountDetailAty activity;

    public PriceTagDiscountDetailFunction(PriceTagDiscountDetailAty priceTagDiscountDetailAty, int i) {
        this.type = i;
        this.activity = priceTagDiscountDetailAty;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts by case: 0 a String, 1 a PriceTagDiscountDetailRes, 2 a DetailBean, and any other
        // value a PriceTagDiscountState. A mismatch throws ClassCastException here.
        switch (this.type) {
            case 0:
                return PriceTagDiscountDetailAty.initObserveData$lambda$13(this.activity, (String) obj);
            case 1:
                return PriceTagDiscountDetailAty.initObserveData$lambda$5(this.activity, (PriceTagDiscountDetailRes) obj);
            case 2:
                return PriceTagDiscountDetailAty.onSave$lambda$33(this.activity, (DetailBean) obj);
            default:
                return PriceTagDiscountDetailAty.initObserveData$lambda$16(this.activity, (PriceTagDiscountState) obj);
        }
    }
}
