package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import functional.NoArgFunction;

/**
 * Kind 0 passes the delegate to invokeOnClick, and any other value to invokeOnConfirm.
 */
public final class StockLimitSetScreenSupplier implements NoArgFunction {
    public final int kind;

    public final NoArgFunction delegate;

    public StockLimitSetScreenSupplier(NoArgFunction function, int kind) {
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
