/*
 * Receives the confirm action of BreakageDialog and hands the five entered strings to one of two
 * breakage handlers on InventoryManagementDetailActivity. The DetailBean and activity captured at
 * construction go with them.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.dialog.BreakageDialog;

public final class InventoryDetailBreakageCallback implements BreakageDialog.CallBack {
    public final InventoryManagementDetailActivity activity;
    public final DetailBean detailBean;
    // selects the handler this callback dispatches to
    public final int index;

    public InventoryDetailBreakageCallback(InventoryManagementDetailActivity inventoryManagementDetailActivity, DetailBean detailBean, int i) {
        this.index = i;
        this.activity = inventoryManagementDetailActivity;
        this.detailBean = detailBean;
    }

    @Override // com.garsavel.merchantassistant.ui.dialog.BreakageDialog.CallBack
    public final void btnOk(String str, String str2, String str3, String str4, String str5) {
        switch (this.index) {
            case 0:
                InventoryManagementDetailActivity.onFirstBreakageConfirmed(this.activity, this.detailBean, str, str2, str3, str4, str5);
                return;
            // Any index other than 0 selects the second handler.
            default:
                InventoryManagementDetailActivity.onSecondBreakageConfirmed(this.activity, this.detailBean, str, str2, str3, str4, str5);
                return;
        }
    }
}
