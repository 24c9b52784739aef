/*
 * Forwards clicks on a PriceTagPrintDetailDialog to its cancel, OK or unit handler, chosen by the
 * type given at construction.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class PriceTagPrintDetailClickListener implements View.OnClickListener {
    public final int type;
    public final PriceTagPrintDetailDialog dialog;

    public PriceTagPrintDetailClickListener(PriceTagPrintDetailDialog priceTagPrintDetailDialog, int i) {
        this.type = i;
        this.dialog = priceTagPrintDetailDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 cancels and 1 confirms. 2, or any other code, runs the unit click, so the unit handler
        // is the fallback for unknown values.
        switch (this.type) {
            case 0:
                PriceTagPrintDetailDialog.forwardCancelClick(this.dialog, view);
                return;
            case 1:
                PriceTagPrintDetailDialog.forwardOkClick(this.dialog, view);
                return;
            default:
                PriceTagPrintDetailDialog.forwardUnitClick(this.dialog, view);
                return;
        }
    }
}
