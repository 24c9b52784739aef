/*
 * Wraps PromotionEndDetailAdapter.noOp as a no-argument Kotlin function, returning whatever that
 * method returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import kotlin.jvm.functions.Function0;

public final class EmptyCallback implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return PromotionEndDetailAty.PromotionEndDetailAdapter.noOp();
    }
}
