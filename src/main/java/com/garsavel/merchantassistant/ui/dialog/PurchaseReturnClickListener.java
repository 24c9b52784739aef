/*
 * Forwards a click to one of five static PurchaseReturnDialog handlers, chosen by id and given the
 * stored dialog and the clicked view.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class PurchaseReturnClickListener implements View.OnClickListener {
    // Selects the dialog callback this listener forwards to.
    public final int id;
    public final PurchaseReturnDialog dialog;

    public PurchaseReturnClickListener(PurchaseReturnDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                PurchaseReturnDialog.onFirstViewClick(dialog, view);
                return;
            case 1:
                PurchaseReturnDialog.onSecondViewClick(dialog, view);
                return;
            case 2:
                PurchaseReturnDialog.onThirdViewClick(dialog, view);
                return;
            case 3:
                PurchaseReturnDialog.onFourthViewClick(dialog, view);
                return;
            // Ids 0 to 3 each have their own handler; id 4 and every other value land on the
            // fifth.
            default:
                PurchaseReturnDialog.onFifthViewClick(dialog, view);
                return;
        }
    }
}
