/*
 * Adapts a PromotionGoodsDialog text-view click to a Kotlin one-argument function. An integer
 * fixed at construction picks the cancel or the confirm handler, and that handler's return value
 * is passed straight back.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class BillsSettingSwitchListener implements Function1 {
    public final int kind;
    public final PromotionGoodsDialog dialog;

    public BillsSettingSwitchListener(PromotionGoodsDialog promotionGoodsDialog, int i) {
        this.kind = i;
        this.dialog = promotionGoodsDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only kind 0 reaches cancelClick; every other value, such as 1 or -1, goes to
        // confirmClick. A non-TextView argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                return PromotionGoodsDialog.cancelClick(this.dialog, (TextView) obj);
            default:
                return PromotionGoodsDialog.confirmClick(this.dialog, (TextView) obj);
        }
    }
}
