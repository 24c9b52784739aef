/*
 * Routes five kinds of clicks on a SaleReturnDialog, units, date, cancel, OK and more-package, to
 * static handlers, one listener instance per index.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class SaleReturnDialogClickListener implements View.OnClickListener {

    public final SaleReturnDialog dialog;
    public final int caseIndex;

    public SaleReturnDialogClickListener(SaleReturnDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (caseIndex) {
            case 0:
                SaleReturnDialog.handleUnitsClick(dialog, v);
                break;
            case 1:
                SaleReturnDialog.handleDateClick(dialog, v);
                break;
            case 2:
                SaleReturnDialog.handleCancelClick(dialog, v);
                break;
            case 3:
                SaleReturnDialog.handleOkClick(dialog, v);
                break;
            // Index 4 and any value outside 0 to 3 fall through to the more-package handler, so
            // for example index 7 behaves like 4.
            default:
                SaleReturnDialog.handleMorePackageClick(dialog, v);
                break;
        }
    }
}
