/*
 * Forwards a click to one of three static GoodsPricingAddDialog handlers, passing the dialog
 * stored at construction and the clicked view.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class GoodsPricingAddClickListener implements View.OnClickListener {
    // Selects the dialog callback this listener forwards to.
    public final int id;
    public final GoodsPricingAddDialog dialog;

    public GoodsPricingAddClickListener(GoodsPricingAddDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                GoodsPricingAddDialog.onFirstViewClick(dialog, view);
                return;
            case 1:
                GoodsPricingAddDialog.onSecondViewClick(dialog, view);
                return;
            // Ids 0 and 1 pick the first two handlers; every other id, not only 2, picks the
            // third.
            default:
                GoodsPricingAddDialog.onThirdViewClick(dialog, view);
                return;
        }
    }
}
