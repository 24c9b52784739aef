/*
 * Handles keyboard editor actions for either of two dialogs, with kind choosing which dialog's
 * static handler receives the text view, action id and key event, and returns that handler's
 * result as the consumed flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import android.view.KeyEvent;
import android.widget.TextView;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.BaseDialogFragment;

public final class DialogEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;

    /**
     * Held as the shared base type, but its real class must match kind, since onEditorAction casts
     * it and a mismatch throws ClassCastException.
     */
    public final BaseDialogFragment dialog;

    public DialogEditorActionListener(BaseDialogFragment dialogFragment, int kind) {
        super();
        this.kind = kind;
        this.dialog = dialogFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (kind) {
            case 0:
                return ClientSettleDialog.handleEditorAction((ClientSettleDialog) this.dialog, textView, actionId, keyEvent);
            default:
                return StockLimitDialog.handleEditorAction((StockLimitDialog) this.dialog, textView, actionId, keyEvent);
        }
    }
}
