package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

/**
 * Shared focus listener for ProcurementStorageDialog: kind 0 handles the num field, any other
 * value the piece field.
 */
public final class ProcurementStorageFocusListener implements View.OnFocusChangeListener {
    // selects which handler onFocusChange() forwards to
    public final int kind;
    public final ProcurementStorageDialog dialog;

    public ProcurementStorageFocusListener(ProcurementStorageDialog procurementStorageDialog, int i) {
        this.kind = i;
        this.dialog = procurementStorageDialog;
    }

    /**
     * Called when the focus state of a view has changed.
     *
     * @param view The view whose state has changed.
     * @param z    The new focus state of view.
     */
    @Override
    public final void onFocusChange(View view, boolean z) {
        // Both gained and lost focus are forwarded; the handler reads z to tell them apart.
        switch (this.kind) {
            case 0:
                ProcurementStorageDialog.onNumFocusChanged(this.dialog, view, z);
                return;
            default:
                ProcurementStorageDialog.onPieceFocusChanged(this.dialog, view, z);
                return;
        }
    }
}
