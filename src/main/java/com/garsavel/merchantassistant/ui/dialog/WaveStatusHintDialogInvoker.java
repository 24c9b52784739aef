/*
 * Adapts the cancel and OK handlers of a WaveStatusHintDialog to a Kotlin function over the
 * clicked TextView.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.TextView;

public final class WaveStatusHintDialogInvoker implements kotlin.jvm.functions.Function1 {

    public final WaveStatusHintDialog dialog;
    public final int caseIndex;

    public WaveStatusHintDialogInvoker(WaveStatusHintDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        // Cast for either branch, so a non-TextView argument throws before any handler runs.
        TextView tv = (TextView) obj;
        if (caseIndex == 0) {
            return WaveStatusHintDialog.onCancelClick(dialog, tv);
        }
        return WaveStatusHintDialog.onOkClick(dialog, tv);
    }
}
