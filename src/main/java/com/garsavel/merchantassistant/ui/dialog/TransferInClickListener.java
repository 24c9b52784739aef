/*
 * Dispatches a TransferInDialog click to the cancel handler for type 0 and to the OK handler for
 * any other type, so every code other than 0 acts as confirm.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class TransferInClickListener implements View.OnClickListener {
    public final int type;
    public final TransferInDialog dialog;

    public TransferInClickListener(TransferInDialog transferInDialog, int i) {
        this.type = i;
        this.dialog = transferInDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.type != 0) {
            TransferInDialog.onOkClicked(this.dialog, view);
        } else {
            TransferInDialog.onCancelClicked(this.dialog, view);
        }
    }
}
