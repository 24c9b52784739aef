/*
 * A Kotlin Function1 that takes a TextView for an InputTextDialog. It returns the cancel handler's
 * result for type 0 and the OK handler's result for any other type.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.TextView;

public final class InputTextFunction implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final InputTextDialog dialog;

    public InputTextFunction(InputTextDialog inputTextDialog, int i) {
        this.type = i;
        this.dialog = inputTextDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.type != 0) {
            return InputTextDialog.onOkClick(this.dialog, (TextView) obj);
        }
        return InputTextDialog.onCancelClick(this.dialog, (TextView) obj);
    }
}
