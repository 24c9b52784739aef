package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

/**
 * Click listener for BreakageDialog: kind 0 opens more packages, 1 cancels, any other value
 * confirms.
 */
public final class BreakageClickListener implements View.OnClickListener {
    // selects which handler onClick() forwards to
    public final int kind;
    public final BreakageDialog dialog;

    public BreakageClickListener(BreakageDialog breakageDialog, int i) {
        this.kind = i;
        this.dialog = breakageDialog;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // The clicked view is passed through, so one handler may serve several views.
        switch (this.kind) {
            case 0:
                BreakageDialog.onMorePackagClicked(this.dialog, view);
                return;
            case 1:
                BreakageDialog.onCancelClicked(this.dialog, view);
                return;
            default:
                BreakageDialog.onConfirmClicked(this.dialog, view);
                return;
        }
    }
}
