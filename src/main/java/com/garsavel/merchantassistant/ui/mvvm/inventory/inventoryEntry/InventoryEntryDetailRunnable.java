package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

/**
 * Runs one of two deferred tasks on the detail activity, chosen by action.
 */
public final class InventoryEntryDetailRunnable implements Runnable {
    public final int action;
    public final InventoryEntryDetailActivity activity;

    public InventoryEntryDetailRunnable(InventoryEntryDetailActivity inventoryEntryDetailActivity, int i) {
        this.action = i;
        this.activity = inventoryEntryDetailActivity;
    }

    @Override
    public final void run() {
        // Action 0 runs the first task; every other value runs the second.
        switch (this.action) {
            case 0:
                InventoryEntryDetailActivity.runFirstTask(this.activity);
                return;
            default:
                InventoryEntryDetailActivity.runSecondTask(this.activity);
                return;
        }
    }
}
