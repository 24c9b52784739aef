/*
 * Wraps five argument-free PromotionEndDetailAty actions as Kotlin no-argument functions, picked
 * by kind and returning whatever the static method returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import kotlin.jvm.functions.Function0;

public final class PromotionEndDetailTask implements Function0 {
    public final int kind;
    public final PromotionEndDetailAty activity;

    public PromotionEndDetailTask(PromotionEndDetailAty promotionEndDetailAty, int i) {
        this.kind = i;
        this.activity = promotionEndDetailAty;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 3 are the check-all update, back press, detail start and original-selection
        // actions. Kind 4 and any other value build a PromotionEndState, so an unexpected kind
        // builds state instead of failing.
        switch (this.kind) {
            case 0:
                return PromotionEndDetailAty.upDataCheckAllAction(this.activity);
            case 1:
                return PromotionEndDetailAty.onBackPressedAction(this.activity);
            case 2:
                return PromotionEndDetailAty.startPromotionDetailsAction(this.activity);
            case 3:
                return PromotionEndDetailAty.selectOriginalAction(this.activity);
            default:
                return PromotionEndDetailAty.createPromotionEndState(this.activity);
        }
    }
}
