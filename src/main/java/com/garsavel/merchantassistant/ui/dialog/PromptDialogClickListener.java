package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

/**
 * Click listener for PromptDialog's buttons: kind 0 goes to cancel, any other value to ok.
 */
public final class PromptDialogClickListener implements View.OnClickListener {
    // selects which handler onClick() forwards to
    public final int kind;
    public final PromptDialog dialog;

    public PromptDialogClickListener(PromptDialog promptDialog, int i) {
        this.kind = i;
        this.dialog = promptDialog;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // A kind other than 0 is treated as ok, so a wrong kind confirms instead of cancelling.
        switch (this.kind) {
            case 0:
                PromptDialog.dispatchCancelClick(this.dialog, view);
                return;
            default:
                PromptDialog.dispatchOkClick(this.dialog, view);
                return;
        }
    }
}
