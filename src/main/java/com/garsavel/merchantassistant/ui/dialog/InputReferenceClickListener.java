/*
 * Forwards a click to one of two static InputReferenceDialog handlers, passing the stored dialog
 * and the clicked view; id 0 selects the first handler and every other id selects the second.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class InputReferenceClickListener implements View.OnClickListener {
    // Selects the dialog callback this listener forwards to.
    public final int id;
    public final InputReferenceDialog dialog;

    public InputReferenceClickListener(InputReferenceDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                InputReferenceDialog.onFirstViewClick(dialog, view);
                return;
            default:
                InputReferenceDialog.onSecondViewClick(dialog, view);
                return;
        }
    }
}
