/*
 * Routes clicks in an InputTextRecognizeDialog. Type 0 goes to the close handler and every other
 * type goes to the confirm handler, so only an exact 0 avoids confirming.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class InputTextRecognizeClickListener implements View.OnClickListener {
    public final int type;
    public final InputTextRecognizeDialog dialog;

    public InputTextRecognizeClickListener(InputTextRecognizeDialog inputTextRecognizeDialog, int i) {
        this.type = i;
        this.dialog = inputTextRecognizeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.type != 0) {
            InputTextRecognizeDialog.onConfirmClick(this.dialog, view);
        } else {
            InputTextRecognizeDialog.onCloseClick(this.dialog, view);
        }
    }
}
