/*
 * Lets one class act as two Kotlin Function1 callbacks for GenerateLoadingDialog, both taking a
 * TextView. Selector 0 binds the load-failed text view, and any other value binds the ordinary
 * text view.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class GenerateLoadingDialogFunction implements Function1 {
    public final GenerateLoadingDialog dialog;
    // Chooses which callback of the dialog this instance forwards to.
    public final int selector;

    public GenerateLoadingDialogFunction(GenerateLoadingDialog generateLoadingDialog, int i) {
        this.selector = i;
        this.dialog = generateLoadingDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any argument that is not a TextView throws ClassCastException before the dialog is
        // reached.
        switch (selector) {
            case 0:
                return GenerateLoadingDialog.bindLoadFailedTextView(this.dialog, (TextView) obj);
            default:
                return GenerateLoadingDialog.bindTextView(this.dialog, (TextView) obj);
        }
    }
}
