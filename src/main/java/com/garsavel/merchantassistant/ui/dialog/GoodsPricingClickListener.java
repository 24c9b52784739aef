/*
 * Forwards a click to one of three static GoodsPricingDialog handlers, passing the stored dialog
 * and the clicked view.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class GoodsPricingClickListener implements View.OnClickListener {
    // Selects the dialog callback this listener forwards to.
    public final int id;
    public final GoodsPricingDialog dialog;

    public GoodsPricingClickListener(GoodsPricingDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                GoodsPricingDialog.onFirstViewClick(dialog, view);
                return;
            case 1:
                GoodsPricingDialog.onSecondViewClick(dialog, view);
                return;
            // The default branch takes id 2 and every other unmatched id, so an unexpected id
            // lands on the third handler.
            default:
                GoodsPricingDialog.onThirdViewClick(dialog, view);
                return;
        }
    }
}
