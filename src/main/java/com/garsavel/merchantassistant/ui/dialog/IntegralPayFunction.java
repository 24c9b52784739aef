/*
 * A Kotlin Function1 that takes a TextView for an IntegralPayDialog. Type 0 returns the cancel
 * handler's result and any other value returns the confirm handler's result.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.TextView;

public final class IntegralPayFunction implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final IntegralPayDialog dialog;

    public IntegralPayFunction(IntegralPayDialog integralPayDialog, int i) {
        this.type = i;
        this.dialog = integralPayDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.type != 0) {
            return IntegralPayDialog.onConfirmClick(this.dialog, (TextView) obj);
        }
        return IntegralPayDialog.onCancelClick(this.dialog, (TextView) obj);
    }
}
