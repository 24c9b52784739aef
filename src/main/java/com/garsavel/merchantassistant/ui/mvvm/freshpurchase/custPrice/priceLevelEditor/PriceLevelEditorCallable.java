/*
 * Zero-argument function that captures an editor activity and a price level and, when invoked,
 * hands both to a PriceLevelEditorScreenKt handler. The constructor used decides which handler:
 * (response, activity) sets kind 0 for onDeleteSuccess, and (activity, response) sets kind 1 for
 * onDiscardConfirmed.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelEditor;

import com.garsavel.merchantassistant.net.response.PriceLevelResp;

import kotlin.jvm.functions.Function0;

public final class PriceLevelEditorCallable implements Function0 {
    public final PriceLevelEditorAty activity;
    public final PriceLevelResp priceLevel;
    /**
     * Fixed by which constructor was used. Argument order is the only thing that tells the two
     * constructors apart.
     */
    public final int kind;

    public PriceLevelEditorCallable(PriceLevelResp priceLevelResp, PriceLevelEditorAty priceLevelEditorAty) {
        this.kind = 0;
        this.activity = priceLevelEditorAty;
        this.priceLevel = priceLevelResp;
    }

    public PriceLevelEditorCallable(PriceLevelEditorAty aty, PriceLevelResp item) {
        this.kind = 1;
        this.activity = aty;
        this.priceLevel = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PriceLevelEditorAty priceLevelEditorAty = this.activity;
                return PriceLevelEditorScreenKt.onDeleteSuccess(this.priceLevel, priceLevelEditorAty);
            // Taken for kind 1, the only other value the constructors set.
            default:
                PriceLevelEditorAty priceLevelEditorAty2 = this.activity;
                return PriceLevelEditorScreenKt.onDiscardConfirmed(this.priceLevel, priceLevelEditorAty2);
        }
    }
}
