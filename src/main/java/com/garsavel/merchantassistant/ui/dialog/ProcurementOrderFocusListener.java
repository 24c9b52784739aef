/*
 * Relays focus changes in a ProcurementOrderDialog, passing the view and its new focus state. Type
 * 0 goes to the num handler and any other value goes to the piece handler.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class ProcurementOrderFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final ProcurementOrderDialog dialog;

    public ProcurementOrderFocusListener(ProcurementOrderDialog procurementOrderDialog, int i) {
        this.type = i;
        this.dialog = procurementOrderDialog;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        if (this.type != 0) {
            ProcurementOrderDialog.invokePieceFocusChange(this.dialog, view, z);
        } else {
            ProcurementOrderDialog.invokeNumFocusChange(this.dialog, view, z);
        }
    }
}
