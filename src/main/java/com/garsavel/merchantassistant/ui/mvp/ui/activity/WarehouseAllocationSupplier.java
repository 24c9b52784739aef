package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import functional.NoArgFunction;
import functional.UnaryFunction;

/**
 * Wraps a unary function so the allocation-method selection can be run later.
 */
public final class WarehouseAllocationSupplier implements NoArgFunction {
    public final int kind;
    public final UnaryFunction source;

    public WarehouseAllocationSupplier(UnaryFunction source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Kind 0 uses the first selector. Any other value uses the second, with the same source.
        switch (kind) {
            case 0: return WarehouseAllocationMethodActivityKt.selectMethodZero(source);
            default: return WarehouseAllocationMethodActivityKt.selectMethodOne(source);
        }
    }
}
