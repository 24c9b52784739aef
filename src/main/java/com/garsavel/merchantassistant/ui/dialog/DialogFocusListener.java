/*
 * Forwards focus changes from input fields in five different dialogs to each dialog's static focus
 * handler. type tells which dialog class target holds. target is stored as
 * View.OnCreateContextMenuListener, an interface Android dialogs implement, and is cast back in
 * each branch.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class DialogFocusListener implements View.OnFocusChangeListener {
    /**
     * Must match target's class: 0 DeliveryOutDialog, 1 PurchaseReturnDialog, 2
     * ShelvesInventoryDialog, 3 ShelvesQuickInventoryDialog, and any other value
     * TransferOutDialog.
     */
    public final int type;
    // The dialog to notify; its concrete class depends on type.
    public final View.OnCreateContextMenuListener target;

    public DialogFocusListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.type = i;
        this.target = onCreateContextMenuListener;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // A mismatch between type and target is not caught at construction; it throws
        // ClassCastException on the first focus change.
        switch (this.type) {
            case 0:
                DeliveryOutDialog.onPieceFocusChange((DeliveryOutDialog) this.target, view, z);
                return;
            case 1:
                PurchaseReturnDialog.onNumFocusChange((PurchaseReturnDialog) this.target, view, z);
                return;
            case 2:
                ShelvesInventoryDialog.onEdNumFocusChange((ShelvesInventoryDialog) this.target, view, z);
                return;
            case 3:
                ShelvesQuickInventoryDialog.onEdNumFocusChange((ShelvesQuickInventoryDialog) this.target, view, z);
                return;
            default:
                TransferOutDialog.onPriceFocusChanged((TransferOutDialog) this.target, view, z);
                return;
        }
    }
}
