/*
 * Click listener shared by the buttons of the inventory-management detail screen. Each view gets
 * its own instance with a distinct mode, and onClick forwards the clicked view to the matching
 * static handler. The handlers cover memo, adjustment reason, goods search, save, audit, print,
 * branch and adjustment.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class InventoryDetailClickListener implements View.OnClickListener {
    public final InventoryManagementDetailActivity activity;
    /**
     * Values 0 to 6 map to fixed handlers; any other value, including a negative one, reaches
     * onAdjustmentClick.
     */
    public final int mode;

    public InventoryDetailClickListener(InventoryManagementDetailActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Exactly one handler runs per click, and the clicked view is passed through unchanged.
        switch (mode) {
            case 0:
                InventoryManagementDetailActivity.onMemoClick(activity, view);
                break;
            case 1:
                InventoryManagementDetailActivity.onAdjustmentReasonClick(activity, view);
                break;
            case 2:
                InventoryManagementDetailActivity.onSearchGoodsClick(activity, view);
                break;
            case 3:
                InventoryManagementDetailActivity.onSaveClick(activity, view);
                break;
            case 4:
                InventoryManagementDetailActivity.onAuditClick(activity, view);
                break;
            case 5:
                InventoryManagementDetailActivity.onPrintClick(activity, view);
                break;
            case 6:
                InventoryManagementDetailActivity.onBranchClick(activity, view);
                break;
            default:
                InventoryManagementDetailActivity.onAdjustmentClick(activity, view);
                break;
        }
    }
}
