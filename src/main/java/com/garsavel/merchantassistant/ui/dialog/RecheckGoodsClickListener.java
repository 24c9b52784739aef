/*
 * Forwards a click to one of three static RecheckGoodsDialog handlers, chosen by id, with the
 * stored dialog and the clicked view.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class RecheckGoodsClickListener implements View.OnClickListener {
    // Selects the dialog callback this listener forwards to.
    public final int id;
    public final RecheckGoodsDialog dialog;

    public RecheckGoodsClickListener(RecheckGoodsDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                RecheckGoodsDialog.onFirstViewClick(dialog, view);
                return;
            case 1:
                RecheckGoodsDialog.onSecondViewClick(dialog, view);
                return;
            // The default branch takes id 2 and every unmatched id.
            default:
                RecheckGoodsDialog.onThirdViewClick(dialog, view);
                return;
        }
    }
}
