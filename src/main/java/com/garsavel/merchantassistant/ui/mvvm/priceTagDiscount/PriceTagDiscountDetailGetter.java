/*
 * Exposes seven static no-argument members of PriceTagDiscountDetailAty as Kotlin Function0
 * objects, each bound to one activity instance. The int type fixed in the constructor selects the
 * member each time invoke runs, so one class can serve lazy delegates, deferred actions and
 * builders alike, and the result is returned unchanged as Object.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

public final class PriceTagDiscountDetailGetter implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final PriceTagDiscountDetailAty activity;

    public PriceTagDiscountDetailGetter(PriceTagDiscountDetailAty priceTagDiscountDetailAty, int i) {
        this.type = i;
        this.activity = priceTagDiscountDetailAty;
    }

    @Override
    public final Object invoke() {
        // Types 0 to 5 map to their own members; 6 and every other value go to
        // onBackClick$lambda$18, so an out-of-range type still runs that handler rather than
        // failing.
        switch (this.type) {
            case 0:
                return PriceTagDiscountDetailAty.onBranchChanged$lambda$15(this.activity);
            case 1:
                return PriceTagDiscountDetailAty.buildState$lambda$20(this.activity);
            case 2:
                return PriceTagDiscountDetailAty._get__binding_$lambda$7(this.activity);
            case 3:
                return PriceTagDiscountDetailAty.createPriceTagParam(this.activity);
            case 4:
                return PriceTagDiscountDetailAty.updateModeUiState$lambda$1(this.activity);
            case 5:
                return PriceTagDiscountDetailAty.setDiscountPrice$lambda$42$lambda$41(this.activity);
            default:
                return PriceTagDiscountDetailAty.onBackClick$lambda$18(this.activity);
        }
    }
}
