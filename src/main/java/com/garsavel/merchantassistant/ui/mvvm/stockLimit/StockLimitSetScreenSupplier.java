/*
 * Wraps a stored no-argument function for two StockLimitSetScreenKt helpers, kind 0 passing it to
 * invokeOnClick and any other kind to invokeOnConfirm, and returns whatever the helper returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import kotlin.jvm.functions.Function0;

public final class StockLimitSetScreenSupplier implements Function0 {
    public final int kind;

    public final Function0 delegate;

    public StockLimitSetScreenSupplier(Function0 function, int kind) {
        super();
        this.kind = kind;
        this.delegate = function;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return StockLimitSetScreenKt.invokeOnClick(this.delegate);
            default:
                return StockLimitSetScreenKt.invokeOnConfirm(this.delegate);
        }
    }
}
