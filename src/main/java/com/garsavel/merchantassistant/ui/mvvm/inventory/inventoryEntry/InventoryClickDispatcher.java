/*
 * Sends view clicks to static handlers on the batch list or entry list screens. The target is held
 * as a KeyEvent.Callback so that it can be either an activity or a CheckBox.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

// Routes clicks to the handler selected by action.
public final class InventoryClickDispatcher implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public InventoryClickDispatcher(KeyEvent.Callback obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                InventoryBatchSelectActivity.onBackClicked((InventoryBatchSelectActivity) this.target, view);
                return;
            case 1:
                InventoryEntryListActivity.onViewClick((InventoryEntryListActivity) this.target, view);
                return;
            // Every action other than 0 and 1 treats the target as a CheckBox, so building this
            // case with an activity throws ClassCastException on the click.
            default:
                InventoryEntryListActivity.onCheckBoxClick((CheckBox) this.target, view);
                return;
        }
    }
}
