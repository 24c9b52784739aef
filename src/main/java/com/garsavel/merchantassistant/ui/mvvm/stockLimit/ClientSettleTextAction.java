/*
 * Adapts one of ClientSettleDialog's two text-click handlers to a Kotlin one-argument function,
 * with kind fixed at construction choosing which handler receives the argument as a TextView.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class ClientSettleTextAction implements Function1 {
    public final int kind;

    public final ClientSettleDialog dialog;

    public ClientSettleTextAction(ClientSettleDialog clientSettleDialog, int kind) {
        super();
        this.kind = kind;
        this.dialog = clientSettleDialog;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 reaches the primary handler; every other value, negative ones included, falls to
        // the secondary one.
        switch (kind) {
            case 0:
                return ClientSettleDialog.onPrimaryTextClick(this.dialog, (TextView) object);
            default:
                return ClientSettleDialog.onSecondaryTextClick(this.dialog, (TextView) object);
        }
    }
}
