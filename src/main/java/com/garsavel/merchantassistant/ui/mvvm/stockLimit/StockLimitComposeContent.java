/*
 * Supplies the Compose content function for the two stock-limit activities, passing the composer
 * and the integer argument to the static composeContent of whichever activity kind names.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.base.BaseActivity;

import kotlin.jvm.functions.Function2;

public final class StockLimitComposeContent implements Function2 {
    public final int kind;

    /**
     * Typed as the shared base activity; kind 0 requires a StockLimitSearchActivity and any other
     * kind a StockLimitSetActivity, or invoke throws ClassCastException.
     */
    public final BaseActivity activity;

    public StockLimitComposeContent(BaseActivity baseActivity, int kind) {
        super();
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0:
                return StockLimitSearchActivity.composeContent((StockLimitSearchActivity) this.activity, (Composer) object, (Integer) object2);
            default:
                return StockLimitSetActivity.composeContent((StockLimitSetActivity) this.activity, (Composer) object, (Integer) object2);
        }
    }
}
