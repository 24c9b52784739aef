/*
 * One-argument function that passes the captured activity and its argument to a static
 * PriceLevelSelectAty handler chosen by kind. Kind 0 goes to onAddClick and kind 1 to
 * onBackPressed with an r_2; any other kind goes to onBackClick.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelSelect;

import android.widget.ImageButton;

import h.r_2;

import kotlin.jvm.functions.Function1;

public final class PriceLevelSelectButtonAction implements Function1 {
    public final PriceLevelSelectAty activity;
    public final int kind;

    public PriceLevelSelectButtonAction(PriceLevelSelectAty priceLevelSelectAty, int kind) {
        this.kind = kind;
        this.activity = priceLevelSelectAty;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts the argument to its own type, so a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                return PriceLevelSelectAty.onAddClick(this.activity, (ImageButton) obj);
            case 1:
                return PriceLevelSelectAty.onBackPressed(this.activity, (r_2) obj);
            default:
                return PriceLevelSelectAty.onBackClick(this.activity, (ImageButton) obj);
        }
    }
}
