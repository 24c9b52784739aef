/*
 * Defers one of two selection functions from the warehouse-allocation screen behind Kotlin's
 * Function0. Kind 0 calls selectMethodZero and any other kind calls selectMethodOne. Each is given
 * the stored Function1 and its result is returned.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WarehouseAllocationSupplier implements Function0 {
    public final int kind;
    public final Function1 source;

    /**
     * The Function1 comes first and kind second, the same order as the calls that use them.
     */
    public WarehouseAllocationSupplier(Function1 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return WarehouseAllocationMethodActivityKt.selectMethodZero(source);
            default: return WarehouseAllocationMethodActivityKt.selectMethodOne(source);
        }
    }
}
