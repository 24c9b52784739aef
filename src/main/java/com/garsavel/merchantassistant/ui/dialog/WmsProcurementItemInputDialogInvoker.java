/*
 * Wraps the confirm and cancel handlers of a WmsProcurementItemInputDialog as a Kotlin
 * one-argument function returning the handler's result.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.TextView;

public final class WmsProcurementItemInputDialogInvoker implements kotlin.jvm.functions.Function1 {

    public final WmsProcurementItemInputDialog dialog;
    public final int caseIndex;

    public WmsProcurementItemInputDialogInvoker(WmsProcurementItemInputDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        TextView tv = (TextView) obj;
        // Index 0 confirms and every other index cancels, the opposite order from
        // WaveStatusHintDialogInvoker.
        if (caseIndex == 0) {
            return WmsProcurementItemInputDialog.onConfirmClick(dialog, tv);
        }
        return WmsProcurementItemInputDialog.onCancelClick(dialog, tv);
    }
}
