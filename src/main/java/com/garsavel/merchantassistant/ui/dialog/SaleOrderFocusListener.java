/*
 * Forwards focus changes from a SaleOrderDialog's inputs. Type 0 goes to onNumFocusChange and
 * every other value goes to onPieceFocusChange, both given the view and the new focus flag.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class SaleOrderFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final SaleOrderDialog dialog;

    public SaleOrderFocusListener(SaleOrderDialog saleOrderDialog, int i) {
        this.type = i;
        this.dialog = saleOrderDialog;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        if (this.type != 0) {
            SaleOrderDialog.onPieceFocusChange(this.dialog, view, z);
        } else {
            SaleOrderDialog.onNumFocusChange(this.dialog, view, z);
        }
    }
}
