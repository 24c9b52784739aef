/*
 * Wraps handlers of GenerateFreshPurchaseDateSelectDialog as Kotlin Function1 values that take a
 * TextView. The action code picks one of four static handlers, and the handler's return value
 * becomes the result of invoke.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.widget.TextView;

// Forwards the text view to the dialog handler selected by action.
public final class GenerateFreshPurchaseDateFunction implements kotlin.jvm.functions.Function1 {

    public final int action;
    public final GenerateFreshPurchaseDateSelectDialog dialog;

    public GenerateFreshPurchaseDateFunction(GenerateFreshPurchaseDateSelectDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object o) {
        // Codes 0, 1 and 2 each map to a numbered handler, and any other value goes to
        // invokeTextViewDefault; every branch casts the argument to TextView.
        switch (action) {
            case 0:
                return GenerateFreshPurchaseDateSelectDialog.invokeTextViewAction0(dialog, (TextView) o);
            case 1:
                return GenerateFreshPurchaseDateSelectDialog.invokeTextViewAction1(dialog, (TextView) o);
            case 2:
                return GenerateFreshPurchaseDateSelectDialog.invokeTextViewAction2(dialog, (TextView) o);
            default:
                return GenerateFreshPurchaseDateSelectDialog.invokeTextViewDefault(dialog, (TextView) o);
        }
    }
}
