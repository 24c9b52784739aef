/*
 * Forwards a click to one of three static QuickInventoryDialog handlers, chosen by id and given
 * the stored dialog and the clicked view.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class QuickInventoryClickListener implements View.OnClickListener {
    // Selects the dialog callback this listener forwards to.
    public final int id;
    public final QuickInventoryDialog dialog;

    public QuickInventoryClickListener(QuickInventoryDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                QuickInventoryDialog.onFirstViewClick(dialog, view);
                return;
            case 1:
                QuickInventoryDialog.onSecondViewClick(dialog, view);
                return;
            // Id 2 and any other id outside 0 and 1 reach the third handler.
            default:
                QuickInventoryDialog.onThirdViewClick(dialog, view);
                return;
        }
    }
}
