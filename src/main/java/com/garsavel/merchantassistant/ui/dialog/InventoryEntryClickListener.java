/*
 * Sends clicks on an InventoryEntryDialog to its previous, next, close, hide-warning, more-package
 * or OK handler. The type passed when the listener is created fixes the choice.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class InventoryEntryClickListener implements View.OnClickListener {
    public final int type;
    public final InventoryEntryDialog dialog;

    public InventoryEntryClickListener(InventoryEntryDialog inventoryEntryDialog, int i) {
        this.type = i;
        this.dialog = inventoryEntryDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 4 run in the order listed. 5, and any value outside 0 to 4 including
        // negatives, reaches okClick.
        switch (this.type) {
            case 0:
                InventoryEntryDialog.preClick(this.dialog, view);
                return;
            case 1:
                InventoryEntryDialog.nextClick(this.dialog, view);
                return;
            case 2:
                InventoryEntryDialog.closeClick(this.dialog, view);
                return;
            case 3:
                InventoryEntryDialog.hideWarningClick(this.dialog, view);
                return;
            case 4:
                InventoryEntryDialog.showMorePackageClick(this.dialog, view);
                return;
            default:
                InventoryEntryDialog.okClick(this.dialog, view);
                return;
        }
    }
}
