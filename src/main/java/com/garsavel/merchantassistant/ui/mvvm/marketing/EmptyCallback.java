package com.garsavel.merchantassistant.ui.mvvm.marketing;

import functional.NoArgFunction;

/**
 * Holds no state; each invoke returns whatever noOp returns.
 */
public final class EmptyCallback implements NoArgFunction {
    @Override // functional.NoArgFunction
    public final Object invoke() {
        return PromotionEndDetailAty.PromotionEndDetailAdapter.noOp();
    }
}
