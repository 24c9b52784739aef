/*
 * Links the buttons of a stock-transfer detail screen to their static handlers in
 * MoveStoreHouseDetailActivity, with one listener for each button, chosen by kind.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class MoveStoreHouseClickListener implements View.OnClickListener {
    public final MoveStoreHouseDetailActivity activity;
    public final int kind;

    public MoveStoreHouseClickListener(MoveStoreHouseDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View param) {
        switch (this.kind) {
            case 0:
                MoveStoreHouseDetailActivity.onSearchGoodsClick(this.activity, param);
                return;
            case 1:
                MoveStoreHouseDetailActivity.onSaveClick(this.activity, param);
                return;
            case 2:
                MoveStoreHouseDetailActivity.onAuditClick(this.activity, param);
                return;
            case 3:
                MoveStoreHouseDetailActivity.onPrintClick(this.activity, param);
                return;
            case 4:
                MoveStoreHouseDetailActivity.onTransferOutClick(this.activity, param);
                return;
            // Kinds 0 to 4 are search, save, audit, print and transfer out. Every other value
            // opens the transfer-in picker.
            default:
                MoveStoreHouseDetailActivity.openTransferInPicker(this.activity, param);
        }
    }
}
