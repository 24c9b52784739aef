/*
 * Maps three TextView clicks on a MathDiffDialog, checking the difference, cancelling and
 * confirming, onto static handlers through a Kotlin function.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.TextView;

public final class MathDiffDialogInvoker implements kotlin.jvm.functions.Function1 {

    public final MathDiffDialog dialog;
    public final int caseIndex;

    public MathDiffDialogInvoker(MathDiffDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        TextView tv = (TextView) obj;
        switch (caseIndex) {
            case 0:
                return MathDiffDialog.onCheckDifferenceClick(dialog, tv);
            case 1:
                return MathDiffDialog.onCancelClick(dialog, tv);
            // Any index besides 0 and 1 confirms, so an unexpected value behaves like OK rather
            // than failing.
            default:
                return MathDiffDialog.onOkClick(dialog, tv);
        }
    }
}
