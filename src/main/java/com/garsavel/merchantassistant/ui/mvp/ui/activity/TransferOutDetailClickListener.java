/*
 * Serves as the click listener for the transfer-out detail screen's controls, one instance per
 * control, with the action code choosing which TransferOutDetailActivity handler gets the clicked
 * view.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class TransferOutDetailClickListener implements View.OnClickListener {
    public final TransferOutDetailActivity activity;
    /**
     * Fixed at construction; one instance cannot be rerouted later.
     */
    public final int action;

    public TransferOutDetailClickListener(TransferOutDetailActivity transferOutDetailActivity, int i) {
        this.action = i;
        this.activity = transferOutDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Codes 0 to 7 are explicit. Print has no code of its own, so 8 or any unmatched value,
        // negatives included, reaches onPrintClick instead of failing.
        switch (this.action) {
            case 0:
                TransferOutDetailActivity.onEditOriginalClick(this.activity, v);
                return;
            case 1:
                TransferOutDetailActivity.onTransferOutClick(this.activity, v);
                return;
            case 2:
                TransferOutDetailActivity.onTransferInClick(this.activity, v);
                return;
            case 3:
                TransferOutDetailActivity.onDateClick(this.activity, v);
                return;
            case 4:
                TransferOutDetailActivity.onSearchGoodsClick(this.activity, v);
                return;
            case 5:
                TransferOutDetailActivity.onShareClick(this.activity, v);
                return;
            case 6:
                TransferOutDetailActivity.onSaveClick(this.activity, v);
                return;
            case 7:
                TransferOutDetailActivity.onAuditClick(this.activity, v);
                return;
            default:
                TransferOutDetailActivity.onPrintClick(this.activity, v);
                return;
        }
    }
}
