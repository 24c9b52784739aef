/*
 * Forwards clicks on the entry detail screen to one of five static handlers on that activity,
 * chosen by the action fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.view.View;

public final class InventoryEntryDetailClickListener implements View.OnClickListener {
    public final int action;
    public final InventoryEntryDetailActivity activity;

    public InventoryEntryDetailClickListener(InventoryEntryDetailActivity inventoryEntryDetailActivity, int i) {
        this.action = i;
        this.activity = inventoryEntryDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                InventoryEntryDetailActivity.callHandlePrepareInventoryClick(this.activity, view);
                return;
            case 1:
                InventoryEntryDetailActivity.callHandleSearchClick(this.activity, view);
                return;
            case 2:
                InventoryEntryDetailActivity.callHandleRecheckTimeClick(this.activity, view);
                return;
            case 3:
                InventoryEntryDetailActivity.callHandleAuditClick(this.activity, view);
                return;
            // Any action outside 0 to 3, not just 4, falls through to save, so an unexpected code
            // saves rather than doing nothing.
            default:
                InventoryEntryDetailActivity.callHandleSaveClick(this.activity, view);
                return;
        }
    }
}
