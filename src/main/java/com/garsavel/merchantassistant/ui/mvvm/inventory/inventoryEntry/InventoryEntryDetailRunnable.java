/*
 * A Runnable that performs one of two deferred steps on the entry detail activity it holds, with
 * the step fixed by the action given at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

public final class InventoryEntryDetailRunnable implements Runnable {
    public final int action;
    public final InventoryEntryDetailActivity activity;

    public InventoryEntryDetailRunnable(InventoryEntryDetailActivity inventoryEntryDetailActivity, int i) {
        this.action = i;
        this.activity = inventoryEntryDetailActivity;
    }

    /**
     * run takes no arguments, so all its input comes from the activity's state at the moment it
     * runs.
     */
    @Override
    public final void run() {
        // Action 0 restores the draft; every other value refreshes the cart parameters.
        switch (this.action) {
            case 0:
                InventoryEntryDetailActivity.callHandleMementoRestore(this.activity);
                return;
            default:
                InventoryEntryDetailActivity.callInitShopCartParams(this.activity);
                return;
        }
    }
}
