package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.widget.CompoundButton;

import com.garsavel.merchantassistant.base.BaseDaggerActivity;

/**
 * Shared check-change listener for the entry detail and entry list screens.
 */
public final class InventoryEntryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseDaggerActivity activity;
    public final int action;

    public InventoryEntryCheckedListener(BaseDaggerActivity baseDaggerActivity, int i) {
        this.action = i;
        this.activity = baseDaggerActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Action 0 needs an InventoryEntryDetailActivity and any other value an
        // InventoryEntryListActivity. A mismatch throws ClassCastException when the check state
        // changes.
        switch (this.action) {
            case 0:
                InventoryEntryDetailActivity.onDetailCheckedChanged((InventoryEntryDetailActivity) this.activity, compoundButton, z);
                return;
            default:
                InventoryEntryListActivity.onListCheckedChanged((InventoryEntryListActivity) this.activity, compoundButton, z);
                return;
        }
    }
}
