/*
 * Receives the confirmed date text from SetDateDialog and hands it to a
 * GenerateFreshPurchaseDateSelectDialog handler. The handler is picked by the action code, so two
 * date pickers can share one callback type.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.ui.dialog.SetDateDialog;

// Forwards the chosen date to the dialog handler selected by action.
public final class GenerateFreshPurchaseDateCallback implements SetDateDialog.CallBack {

    public final GenerateFreshPurchaseDateSelectDialog dialog;
    public final int action;

    public GenerateFreshPurchaseDateCallback(GenerateFreshPurchaseDateSelectDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void btnOk(String s) {
        // Code 0 has its own handler; every other code uses onDateOkDefault with the same string.
        switch (action) {
            case 0:
                GenerateFreshPurchaseDateSelectDialog.onDateOkAction0(dialog, s);
                break;
            default:
                GenerateFreshPurchaseDateSelectDialog.onDateOkDefault(dialog, s);
                break;
        }
    }
}
