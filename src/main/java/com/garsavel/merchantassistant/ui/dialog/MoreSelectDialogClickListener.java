/*
 * Dispatches close, reset and confirm clicks on a MoreSelectDialog to static handlers, passing the
 * clicked view; each listener instance is bound to one index and so to one handler.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class MoreSelectDialogClickListener implements View.OnClickListener {

    public final MoreSelectDialog dialog;
    public final int caseIndex;

    public MoreSelectDialogClickListener(MoreSelectDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (caseIndex) {
            case 0:
                MoreSelectDialog.onCloseClick(dialog, v);
                break;
            case 1:
                MoreSelectDialog.onResetClick(dialog, v);
                break;
            // Index 2 and every other value outside 0 and 1 confirm.
            default:
                MoreSelectDialog.onConfirmClick(dialog, v);
                break;
        }
    }
}
