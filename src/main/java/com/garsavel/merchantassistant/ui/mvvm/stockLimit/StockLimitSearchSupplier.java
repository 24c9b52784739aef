/*
 * Wraps three no-argument actions as Kotlin functions: kinds 0 and 1 finish the activity through
 * the search or set screen helpers, and any other kind runs the search activity's scan action.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class StockLimitSearchSupplier implements Function0 {
    public final int kind;

    /**
     * Held as a plain Activity; only the default kind casts it to StockLimitSearchActivity, so
     * kinds 0 and 1 accept any activity.
     */
    public final Activity activity;

    public StockLimitSearchSupplier(Activity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return StockLimitSearchScreenKt.finishActivity(this.activity);
            case 1:
                return StockLimitSetScreenKt.finishActivity(this.activity);
            default:
                return StockLimitSearchActivity.onScanAction((StockLimitSearchActivity) this.activity);
        }
    }
}
