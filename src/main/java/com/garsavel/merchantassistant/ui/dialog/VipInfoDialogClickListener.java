/*
 * Dispatches close, dismiss, confirm and recharge clicks of a VipInfoDialog to static handlers,
 * one index per button.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class VipInfoDialogClickListener implements View.OnClickListener {

    public final VipInfoDialog dialog;
    public final int caseIndex;

    public VipInfoDialogClickListener(VipInfoDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (caseIndex) {
            case 0:
                VipInfoDialog.onCloseClick(dialog, v);
                break;
            case 1:
                VipInfoDialog.onDismissClick(dialog, v);
                break;
            case 2:
                VipInfoDialog.onConfirmClick(dialog, v);
                break;
            // Index 3 and any other unmatched index go to recharge, so a stray value such as 10
            // runs the recharge handler.
            default:
                VipInfoDialog.onRechargeClick(dialog, v);
                break;
        }
    }
}
