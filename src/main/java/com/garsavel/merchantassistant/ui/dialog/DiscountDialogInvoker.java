/*
 * Exposes three DiscountDialog actions as a Kotlin one-argument function, returning whatever the
 * chosen static handler returns.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.TextView;

public final class DiscountDialogInvoker implements kotlin.jvm.functions.Function1 {

    public final DiscountDialog dialog;
    public final int caseIndex;

    public DiscountDialogInvoker(DiscountDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        switch (caseIndex) {
            case 0:
                return DiscountDialog.hideKeyboardAndDismiss(dialog, (TextView) obj);
            case 1:
                return DiscountDialog.applyDiscount(dialog, (TextView) obj);
            // Only this branch expects a Long rather than a TextView; any index other than 0 or 1
            // reaches it.
            default:
                return DiscountDialog.showKeyboardDelayed(dialog, (Long) obj);
        }
    }
}
