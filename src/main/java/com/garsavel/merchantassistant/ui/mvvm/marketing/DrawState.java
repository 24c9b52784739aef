/*
 * Supplies a value read from PromotionGoodsSelectActivity's intent as a no-argument Kotlin
 * function, so the read happens only when invoked.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import kotlin.jvm.functions.Function0;

public final class DrawState implements Function0 {
    public final int kind;
    public final PromotionGoodsSelectActivity activity;

    public DrawState(PromotionGoodsSelectActivity promotionGoodsSelectActivity, int i) {
        this.kind = i;
        this.activity = promotionGoodsSelectActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 returns the branch; any other kind returns the item department numbers. Nothing
        // is stored here, so each invoke calls the activity's getter again.
        switch (this.kind) {
            case 0:
                return PromotionGoodsSelectActivity.getBranchFromIntent(this.activity);
            default:
                return PromotionGoodsSelectActivity.getItemDeptNosFromIntent(this.activity);
        }
    }
}
