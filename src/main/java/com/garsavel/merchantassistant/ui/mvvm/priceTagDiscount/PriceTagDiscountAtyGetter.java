/*
 * Wraps one PriceTagDiscountAty and a fixed int as a no-argument Kotlin function, so a lazy value
 * or builder can be passed wherever a Function0 is taken. invoke uses the int to pick which static
 * builder on the activity runs, and passes that same activity to it.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

public final class PriceTagDiscountAtyGetter implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final PriceTagDiscountAty activity;

    public PriceTagDiscountAtyGetter(PriceTagDiscountAty priceTagDiscountAty, int i) {
        this.type = i;
        this.activity = priceTagDiscountAty;
    }

    @Override
    public final Object invoke() {
        // Only 0 to 3 are matched; any other type, such as 4 or -1, falls to provideBinding.
        switch (this.type) {
            case 0:
                return PriceTagDiscountAty.createBranchTabs(this.activity);
            case 1:
                return PriceTagDiscountAty.createOperatorTabs(this.activity);
            case 2:
                return PriceTagDiscountAty.createCancelable(this.activity);
            case 3:
                return PriceTagDiscountAty.createListAdapter(this.activity);
            default:
                return PriceTagDiscountAty.provideBinding(this.activity);
        }
    }
}
