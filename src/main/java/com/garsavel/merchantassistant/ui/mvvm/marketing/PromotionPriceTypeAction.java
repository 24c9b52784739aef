/*
 * Connects PromotionPriceTypeActivity's loaded data and back-button click to one Kotlin
 * one-argument function type.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.widget.ImageButton;

import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

public final class PromotionPriceTypeAction implements Function1 {
    public final int kind;
    public final PromotionPriceTypeActivity activity;

    public PromotionPriceTypeAction(PromotionPriceTypeActivity promotionPriceTypeActivity, int i) {
        this.kind = i;
        this.activity = promotionPriceTypeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 expects a BaseData1 from the load; any other value treats the argument as an
        // ImageButton and calls the back handler.
        switch (this.kind) {
            case 0:
                return PromotionPriceTypeActivity.onDataLoaded(this.activity, (BaseData1) obj);
            default:
                return PromotionPriceTypeActivity.onBackClick(this.activity, (ImageButton) obj);
        }
    }
}
