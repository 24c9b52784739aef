/*
 * Binds a view to a Kotlin one-argument function that passes a Long to one of two timer-tick
 * handlers, kind 0 for ClientSettleDialog and any other kind for StockLimitDialog.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewLongAction implements Function1 {
    public final int kind;

    public final View view;

    /**
     * Unlike the sibling adapters, the constructor takes kind first and the target second.
     */
    public ViewLongAction(int kind, View view) {
        super();
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object object) {
        // A non-Long argument throws ClassCastException at the cast; null reaches the handler as a
        // null Long.
        switch (kind) {
            case 0:
                return ClientSettleDialog.onTimerTick(this.view, (Long) object);
            default:
                return StockLimitDialog.onTimerTick(this.view, (Long) object);
        }
    }
}
