/*
 * Forwards a click to one of three static PromptSecondaryDialog handlers, chosen by id, with the
 * stored dialog and the clicked view.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class PromptSecondaryClickListener implements View.OnClickListener {
    // Selects the dialog callback this listener forwards to.
    public final int id;
    public final PromptSecondaryDialog dialog;

    public PromptSecondaryClickListener(PromptSecondaryDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                PromptSecondaryDialog.onFirstViewClick(dialog, view);
                return;
            case 1:
                PromptSecondaryDialog.onSecondViewClick(dialog, view);
                return;
            // The default branch covers id 2 and any unmatched id.
            default:
                PromptSecondaryDialog.onThirdViewClick(dialog, view);
                return;
        }
    }
}
