/*
 * Maps a click in a ProcurementOrderDialog to one of five static handlers by the type fixed at
 * construction. Two of the codes lead to separate more-package handlers.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class ProcurementOrderClickListener implements View.OnClickListener {
    public final int type;
    public final ProcurementOrderDialog dialog;

    public ProcurementOrderClickListener(ProcurementOrderDialog procurementOrderDialog, int i) {
        this.type = i;
        this.dialog = procurementOrderDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 and 1 are the two more-package paths, 2 is the last-in-price query and 3 is dismiss.
        // Any value other than 0 to 3 runs the OK button handler.
        switch (this.type) {
            case 0:
                ProcurementOrderDialog.invokeMorePackageFromOnClick(this.dialog, view);
                return;
            case 1:
                ProcurementOrderDialog.invokeMorePackageFromInit(this.dialog, view);
                return;
            case 2:
                ProcurementOrderDialog.invokeQueryLastInPrice(this.dialog, view);
                return;
            case 3:
                ProcurementOrderDialog.invokeDismiss(this.dialog, view);
                return;
            default:
                ProcurementOrderDialog.invokeBtnOk(this.dialog, view);
                return;
        }
    }
}
