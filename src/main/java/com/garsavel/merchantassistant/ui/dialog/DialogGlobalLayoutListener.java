/*
 * Runs a keyboard or first-layout adjustment on one of five dialog types each time the view tree's
 * global layout changes.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.app.Dialog;
import android.view.ViewTreeObserver;

// caseIndex decides which dialog type the shared Dialog field is cast to.
public final class DialogGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Held as the base Dialog type; its actual class must match the index, or the cast in
     * onGlobalLayout throws ClassCastException, for example when a DetailDialog is passed with
     * index 1.
     */
    public final Dialog dialog;
    public final int caseIndex;

    public DialogGlobalLayoutListener(Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public void onGlobalLayout() {
        switch (caseIndex) {
            case 0:
                DetailDialog.adjustLayoutForKeyboard((DetailDialog) dialog);
                break;
            case 1:
                PriceTagDiscountDialog.onKeyboardLayoutChanged((PriceTagDiscountDialog) dialog);
                break;
            case 2:
                PriceTagDiscountNewDialog.onKeyboardLayoutChanged((PriceTagDiscountNewDialog) dialog);
                break;
            case 3:
                ProcurementStorageDialog.onKeyboardLayout((ProcurementStorageDialog) dialog);
                break;
            // Every index not in 0 to 3 treats the dialog as a SingleEntryToXddDialog.
            default:
                SingleEntryToXddDialog.onFirstLayout((SingleEntryToXddDialog) dialog);
                break;
        }
    }
}
