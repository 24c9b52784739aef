/*
 * Routes the five actions of FreshPurchaseShareOrPrintDialog (share, print ticket, print label,
 * share H5, dismiss) through one Function1 class. Each instance binds the dialog and a kind.
 * invoke() casts its argument to TextView, calls the matching static handler with the dialog and
 * that view, and returns the handler's result.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class FreshPurchaseShareInvoker implements Function1 {
    // selects which handler invoke() forwards to
    public final int kind;
    public final FreshPurchaseShareOrPrintDialog dialog;

    public FreshPurchaseShareInvoker(FreshPurchaseShareOrPrintDialog freshPurchaseShareOrPrintDialog, int i) {
        this.kind = i;
        this.dialog = freshPurchaseShareOrPrintDialog;
    }

    /**
     * Applies this function to the given argument.
     *
     * @param obj the function argument
     * @return the function result
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FreshPurchaseShareOrPrintDialog.onShareClick(this.dialog, (TextView) obj);
            case 1:
                return FreshPurchaseShareOrPrintDialog.onPrintTicketClick(this.dialog, (TextView) obj);
            case 2:
                return FreshPurchaseShareOrPrintDialog.onPrintLabelClick(this.dialog, (TextView) obj);
            case 3:
                return FreshPurchaseShareOrPrintDialog.onShareH5Click(this.dialog, (TextView) obj);
            // Kind 4 and any other unlisted value dismiss the dialog.
            default:
                return FreshPurchaseShareOrPrintDialog.dismissDialog(this.dialog, (TextView) obj);
        }
    }
}
