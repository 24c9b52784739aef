/*
 * Sends a TransferOutDialog click, with its view, to onCancelClicked when type is 0 and to
 * onOkClicked for any other type.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class TransferOutClickListener implements View.OnClickListener {
    public final int type;
    public final TransferOutDialog dialog;

    public TransferOutClickListener(TransferOutDialog transferOutDialog, int i) {
        this.type = i;
        this.dialog = transferOutDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.type != 0) {
            TransferOutDialog.onOkClicked(this.dialog, view);
        } else {
            TransferOutDialog.onCancelClicked(this.dialog, view);
        }
    }
}
