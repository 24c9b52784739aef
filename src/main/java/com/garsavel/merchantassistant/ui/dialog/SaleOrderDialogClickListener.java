/*
 * Dispatches unit, cancel, OK and more-package clicks of a SaleOrderDialog to static handlers,
 * with the index deciding which one a given listener instance calls.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class SaleOrderDialogClickListener implements View.OnClickListener {

    public final SaleOrderDialog dialog;
    public final int caseIndex;

    public SaleOrderDialogClickListener(SaleOrderDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (caseIndex) {
            case 0:
                SaleOrderDialog.onUnitClick(dialog, v);
                break;
            case 1:
                SaleOrderDialog.onCancelClick(dialog, v);
                break;
            case 2:
                SaleOrderDialog.onOkClick(dialog, v);
                break;
            // Index 3 and every other unmatched value go to the more-package handler.
            default:
                SaleOrderDialog.onMorePackageClick(dialog, v);
                break;
        }
    }
}
