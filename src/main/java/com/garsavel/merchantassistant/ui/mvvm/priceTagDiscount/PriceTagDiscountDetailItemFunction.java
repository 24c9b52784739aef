/*
 * Carries a Boolean result from two dialog paths back into PriceTagDiscountDetailAty, together
 * with the activity, a caller-supplied Function1 and the detail record the dialog concerns. invoke
 * unboxes the argument and hands all four values to one of two static members, chosen by type.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

import com.garsavel.merchantassistant.net.response.PriceTagDiscountDetailRes;

import kotlin.jvm.functions.Function1;

public final class PriceTagDiscountDetailItemFunction implements Function1 {
    public final int type;
    public final PriceTagDiscountDetailAty activity;
    public final Function1 callback;
    public final PriceTagDiscountDetailRes detail;

    public PriceTagDiscountDetailItemFunction(PriceTagDiscountDetailAty priceTagDiscountDetailAty, Function1 callback, PriceTagDiscountDetailRes priceTagDiscountDetailRes, int i) {
        this.type = i;
        this.activity = priceTagDiscountDetailAty;
        this.callback = callback;
        this.detail = priceTagDiscountDetailRes;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        // Unboxing happens before the switch, so a null argument throws NullPointerException and a
        // non-Boolean throws ClassCastException whatever the type.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                // Type 0 uses the showItemDialog$3 member; any other type uses showItemDialog$4,
                // with identical arguments.
                return PriceTagDiscountDetailAty$showItemDialog$3.invoke$lambda$0(this.activity, this.callback, this.detail, booleanValue);
            default:
                return PriceTagDiscountDetailAty$showItemDialog$4.invoke$lambda$0(this.activity, this.callback, this.detail, booleanValue);
        }
    }
}
