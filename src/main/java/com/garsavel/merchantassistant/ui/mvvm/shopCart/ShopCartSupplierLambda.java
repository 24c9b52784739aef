/*
 * Kotlin Function0 that defers a call on a captured target until it is invoked. Variant 0 passes a
 * y_2 target to ShopCartScreenKt$ProductGridWithSearch$3$1.layoutInfo, and any other variant
 * passes a focus p_2 target to ShopCartScreenKt.onSearchFocusRequested.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart;

import androidx.compose.foundation.lazy.grid.y_2;

public final class ShopCartSupplierLambda
        implements kotlin.jvm.functions.Function0 {

    public final Object target;

    public final int variant;

    public ShopCartSupplierLambda(Object target, int variant) {
        this.variant=variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:{
                return ShopCartScreenKt$ProductGridWithSearch$3$1.layoutInfo((y_2) this.target);
            }
            default:{
                return ShopCartScreenKt.onSearchFocusRequested((androidx.compose.ui.focus.p_2) this.target);
            }
        }
    }
}
