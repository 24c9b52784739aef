/*
 * Adapts StockLimitDialog's two text-click handlers to a Kotlin one-argument function, with kind
 * fixed at construction choosing between them.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class StockLimitDialogTextAction implements Function1 {
    public final int kind;

    public final StockLimitDialog dialog;

    public StockLimitDialogTextAction(StockLimitDialog stockLimitDialog, int kind) {
        super();
        this.kind = kind;
        this.dialog = stockLimitDialog;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 gets the primary handler and any other value the secondary; the argument must be
        // a TextView or the cast throws.
        switch (kind) {
            case 0:
                return StockLimitDialog.onPrimaryTextClick(this.dialog, (TextView) object);
            default:
                return StockLimitDialog.onSecondaryTextClick(this.dialog, (TextView) object);
        }
    }
}
