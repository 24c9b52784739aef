/*
 * Zero-argument function over a captured PriceLevelSelectAty. Kind 0 returns
 * createBinding(activity), and any other kind calls
 * PriceLevelSelectAty$initPriceLevelAdapt$1$2.onDeleteSuccess(activity).
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelSelect;

import kotlin.jvm.functions.Function0;

public final class PriceLevelSelectThunk implements Function0 {
    public final PriceLevelSelectAty activity;
    public final int kind;

    public PriceLevelSelectThunk(PriceLevelSelectAty priceLevelSelectAty, int kind) {
        this.kind = kind;
        this.activity = priceLevelSelectAty;
    }

    @Override
    public final Object invoke() {
        // kind is not checked, so every value other than 0 takes the delete-success path.
        switch (this.kind) {
            case 0:
                return PriceLevelSelectAty.createBinding(this.activity);
            default:
                return PriceLevelSelectAty$initPriceLevelAdapt$1$2.onDeleteSuccess(this.activity);
        }
    }
}
