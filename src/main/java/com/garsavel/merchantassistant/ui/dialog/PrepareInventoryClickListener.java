/*
 * Provides the OK, cancel, close and show-more-package click listeners of one
 * PrepareInventoryEntryDialog from a single class. The constructor fixes the dialog and a kind,
 * and onClick() passes the dialog and the clicked view to the matching static handler.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class PrepareInventoryClickListener implements View.OnClickListener {
    // selects which handler onClick() forwards to
    public final int kind;
    public final PrepareInventoryEntryDialog dialog;

    public PrepareInventoryClickListener(PrepareInventoryEntryDialog prepareInventoryEntryDialog, int i) {
        this.kind = i;
        this.dialog = prepareInventoryEntryDialog;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PrepareInventoryEntryDialog.onOkClick(this.dialog, view);
                return;
            case 1:
                PrepareInventoryEntryDialog.onCancelClick(this.dialog, view);
                return;
            case 2:
                PrepareInventoryEntryDialog.onCloseClick(this.dialog, view);
                return;
            // Kind 3 and every unlisted value go to the more-package handler.
            default:
                PrepareInventoryEntryDialog.onShowMorePackageClick(this.dialog, view);
                return;
        }
    }
}
