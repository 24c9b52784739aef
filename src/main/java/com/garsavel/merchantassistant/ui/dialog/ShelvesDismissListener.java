/*
 * Forwards a dialog-dismiss event to the static handler of one of two shelves inventory dialogs.
 * It passes the stored fragment, cast to that dialog's type, together with the dismissed
 * interface.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.DialogInterface;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.BaseDialogFragment;

public final class ShelvesDismissListener implements DialogInterface.OnDismissListener {
    // Selects the dialog callback this listener forwards to.
    public final int id;
    /**
     * Typed as the shared base class. Id 0 requires a ShelvesInventoryDialog and any other id a
     * ShelvesQuickInventoryDialog, or the cast throws.
     */
    public final BaseDialogFragment fragment;

    public ShelvesDismissListener(BaseDialogFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (id) {
            case 0:
                ShelvesInventoryDialog.onDialogDismiss((ShelvesInventoryDialog) fragment, dialogInterface);
                return;
            default:
                ShelvesQuickInventoryDialog.onDialogDismiss((ShelvesQuickInventoryDialog) fragment, dialogInterface);
                return;
        }
    }
}
