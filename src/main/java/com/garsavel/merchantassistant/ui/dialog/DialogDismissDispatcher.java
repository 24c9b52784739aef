/*
 * A dismiss listener that holds no dialog reference: the kind picks a static handler, which
 * receives only the DialogInterface being dismissed.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.DialogInterface;

public final class DialogDismissDispatcher implements DialogInterface.OnDismissListener {
    // selects which dialog handler onDismiss() forwards to
    public final int kind;

    public DialogDismissDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                SelectGoodsDialog.onDismiss(dialogInterface);
                return;
            // Any kind but 0 just logs through XddPayExceptionDialog.logDismiss.
            default:
                XddPayExceptionDialog.logDismiss(dialogInterface);
                return;
        }
    }
}
