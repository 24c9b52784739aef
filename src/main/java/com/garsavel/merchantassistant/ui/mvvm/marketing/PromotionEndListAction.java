/*
 * Turns three PromotionEndListActivity events into one Kotlin one-argument function type: an
 * add-button click, a promotion result and a delete result.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.widget.ImageButton;

import kotlin.jvm.functions.Function1;

public final class PromotionEndListAction implements Function1 {
    public final int kind;
    public final PromotionEndListActivity activity;

    public PromotionEndListAction(PromotionEndListActivity promotionEndListActivity, int i) {
        this.kind = i;
        this.activity = promotionEndListActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 expects an ImageButton and kind 1 a PromotionResult; every other value treats the
        // argument as a PromotionEndState.
        switch (this.kind) {
            case 0:
                return PromotionEndListActivity.onAddClick(this.activity, (ImageButton) obj);
            case 1:
                return PromotionEndListActivity.handlePromotionResult(this.activity, (PromotionResult) obj);
            default:
                return PromotionEndListActivity.onDeleteResult(this.activity, (PromotionEndState) obj);
        }
    }
}
