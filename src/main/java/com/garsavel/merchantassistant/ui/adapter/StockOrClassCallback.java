/*
 * Serves as a two-argument Kotlin function for two unrelated callers, chosen by id.
 */
package com.garsavel.merchantassistant.ui.adapter;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class StockOrClassCallback implements Function2 {
    public final Object arg;
    public final int switchId;

    public StockOrClassCallback(Object obj, int i) {
        this.switchId = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        // Id 0 treats the stored object as a List and the arguments as a Composer and an Integer.
        // Any other id treats it as the wholesale class editor adapter and both arguments as
        // strings.
        switch (this.switchId) {
            case 0:
                return StockQueryAdp$updateStockQty$1$1.composeContent((List) this.arg, (androidx.compose.runtime.Composer) arg, (Integer) arg2);
            default:
                return WholesaleClassEditorAdapter.onAddConfirmed((WholesaleClassEditorAdapter) this.arg, (String) arg, (String) arg2);
        }
    }
}
