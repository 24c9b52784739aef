package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.widget.CompoundButton;

import com.garsavel.merchantassistant.base.BaseDaggerActivity;

/**
 * Check-change listener for the entry detail screen's recheck switch.
 */
public final class InventoryEntryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseDaggerActivity activity;
    public final int action;

    public InventoryEntryCheckedListener(BaseDaggerActivity baseDaggerActivity, int action) {
        this.action = action;
        this.activity = baseDaggerActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Action 0 needs an InventoryEntryDetailActivity; a mismatch throws ClassCastException when
        // the check state changes. The list screen sets its own check listener inline, so other
        // actions do nothing.
        switch (this.action) {
            case 0:
                InventoryEntryDetailActivity.callHandleRecheckSwitchChanged((InventoryEntryDetailActivity) this.activity, compoundButton, isChecked);
                return;
            default:
                return;
        }
    }
}
