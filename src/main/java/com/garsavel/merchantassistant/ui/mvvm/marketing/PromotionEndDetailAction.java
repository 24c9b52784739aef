/*
 * Adapts three PromotionEndDetailAty events to a Kotlin one-argument function: a state change, a
 * select-all toggle and a toolbar menu click.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton;

import kotlin.jvm.functions.Function1;

public final class PromotionEndDetailAction implements Function1 {
    public final int kind;
    public final PromotionEndDetailAty activity;

    public PromotionEndDetailAction(PromotionEndDetailAty promotionEndDetailAty, int i) {
        this.kind = i;
        this.activity = promotionEndDetailAty;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 1 unboxes a Boolean, so a null argument throws NullPointerException. Any kind other
        // than 0 or 1 expects an IOrderButton.
        switch (this.kind) {
            case 0:
                return PromotionEndDetailAty.handlePromotionStateAction(this.activity, (PromotionEndState) obj);
            case 1:
                return PromotionEndDetailAty.setAllSelectedAction(this.activity, ((Boolean) obj).booleanValue());
            default:
                return PromotionEndDetailAty.handleToolMenuClick(this.activity, (IOrderButton) obj);
        }
    }
}
