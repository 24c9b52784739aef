/*
 * Serves as the click listener for the procurement storage detail screen's controls, one instance
 * per control. It forwards the clicked view to the ProcurementStorageDetailActivity handler picked
 * by the action code, and holds no state besides the activity and the code.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class ProcurementStorageClickListener implements View.OnClickListener {
    public final ProcurementStorageDetailActivity activity;
    /**
     * Fixed at construction, so one instance always reaches the same handler.
     */
    public final int action;

    public ProcurementStorageClickListener(ProcurementStorageDetailActivity procurementStorageDetailActivity, int i) {
        this.action = i;
        this.activity = procurementStorageDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Save sits in the default branch instead of having its own code. Code 11 and any
        // unmatched value, negative included, therefore reach onSaveClick, so a mistyped code
        // triggers the save handler instead of failing.
        switch (this.action) {
            case 0:
                ProcurementStorageDetailActivity.onShareClick(this.activity, v);
                return;
            case 1:
                ProcurementStorageDetailActivity.onAdjustPriceClick(this.activity, v);
                return;
            case 2:
                ProcurementStorageDetailActivity.onOriginalOrderClick(this.activity, v);
                return;
            case 3:
                ProcurementStorageDetailActivity.onSupplierClick(this.activity, v);
                return;
            case 4:
                ProcurementStorageDetailActivity.onBranchClick(this.activity, v);
                return;
            case 5:
                ProcurementStorageDetailActivity.onBranchYkClick(this.activity, v);
                return;
            case 6:
                ProcurementStorageDetailActivity.onCustomerYkClick(this.activity, v);
                return;
            case 7:
                ProcurementStorageDetailActivity.onSearchGoodsClick(this.activity, v);
                return;
            case 8:
                ProcurementStorageDetailActivity.onPhotoOcrClick(this.activity, v);
                return;
            case 9:
                ProcurementStorageDetailActivity.onShoppingCartClick(this.activity, v);
                return;
            case 10:
                ProcurementStorageDetailActivity.onAuditClick(this.activity, v);
                return;
            default:
                ProcurementStorageDetailActivity.onSaveClick(this.activity, v);
                return;
        }
    }
}
