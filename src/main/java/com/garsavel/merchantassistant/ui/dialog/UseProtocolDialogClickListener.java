/*
 * Sends cancel and OK clicks on a UseProtocolDialog to its static handlers.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class UseProtocolDialogClickListener implements View.OnClickListener {

    public final UseProtocolDialog dialog;
    public final int caseIndex;

    public UseProtocolDialogClickListener(UseProtocolDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only index 0 cancels; 1 and every other value take the OK path.
        if (caseIndex == 0) {
            UseProtocolDialog.onCancelClick(dialog, v);
        } else {
            UseProtocolDialog.onOkClick(dialog, v);
        }
    }
}
