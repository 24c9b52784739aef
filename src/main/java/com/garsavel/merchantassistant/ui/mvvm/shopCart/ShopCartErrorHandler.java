/*
 * Kotlin Function1 that receives a Throwable and passes it, with the captured view model, to one
 * of two static error handlers on ShopCartViewModel chosen by variant.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart;

import kotlin.jvm.functions.Function1;

public final class ShopCartErrorHandler
        implements Function1 {

    public final ShopCartViewModel viewModel;

    public final int variant;

    public ShopCartErrorHandler(ShopCartViewModel viewModel, int variant) {
        this.variant=variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object param) {
        // Variant 0 goes to handlePrcError and any other value to handleItemInfoError; a
        // non-Throwable argument throws ClassCastException.
        switch (this.variant) {
            case 0: {
                return ShopCartViewModel.handlePrcError(this.viewModel, (Throwable) param);
            }
            default: {
                break;
            }
        }

        return ShopCartViewModel.handleItemInfoError(this.viewModel, (Throwable) param);
    }

}
