/*
 * Wraps a FreshWeighDeliveryQtyDialog and a case number as a Kotlin Function1, turning a single
 * untyped argument into a call on one of the dialog's static handlers and passing back that
 * handler's return value.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

// Routes a one-argument callback to the dialog handler picked by caseIndex.
public final class FreshWeighDeliveryQtyDialogInvoker implements Function1 {
    public final int caseIndex;
    public final FreshWeighDeliveryQtyDialog dialog;

    public FreshWeighDeliveryQtyDialogInvoker(FreshWeighDeliveryQtyDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 1 expect a String, 2 an ImageView, and 3 and any other value a TextView; an
        // argument of the wrong type throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return FreshWeighDeliveryQtyDialog.onFirstTextResult(this.dialog, (String) obj);
            case 1:
                return FreshWeighDeliveryQtyDialog.onSecondTextResult(this.dialog, (String) obj);
            case 2:
                return FreshWeighDeliveryQtyDialog.onImageViewClick(this.dialog, (ImageView) obj);
            case 3:
                return FreshWeighDeliveryQtyDialog.onFirstTextViewClick(this.dialog, (TextView) obj);
            default:
                return FreshWeighDeliveryQtyDialog.onSecondTextViewClick(this.dialog, (TextView) obj);
        }
    }
}
