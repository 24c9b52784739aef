/*
 * Exposes three StockLimitSetActivity actions as Kotlin no-argument functions, with kind choosing
 * search, scan or save.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import kotlin.jvm.functions.Function0;

public final class StockLimitSetSupplier implements Function0 {
    public final int kind;

    public final StockLimitSetActivity activity;

    public StockLimitSetSupplier(StockLimitSetActivity stockLimitSetActivity, int kind) {
        super();
        this.kind = kind;
        this.activity = stockLimitSetActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 searches and 1 scans; every other value, negative ones included, falls through to
        // the save action.
        switch (kind) {
            case 0:
                return StockLimitSetActivity.onSearchAction(this.activity);
            case 1:
                return StockLimitSetActivity.onScanAction(this.activity);
            default:
                return StockLimitSetActivity.onSaveAction(this.activity);
        }
    }
}
