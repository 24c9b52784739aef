/*
 * Maps clicks on the text label dialog's buttons to its static handlers by construction index: 0
 * shrinks the text size, 1 enlarges it, and 2 confirms. Any other index, not only 3, closes the
 * dialog, so a mistyped index closes the dialog instead of failing.
 */
package com.garsavel.merchantassistant.module.function.label;

import android.view.View;

public final /* synthetic */ class TextLabelDialogClickListener implements View.OnClickListener {
    public final /* synthetic */ int caseIndex;

    public final /* synthetic */ TextLabelDialog dialog;

    public TextLabelDialogClickListener(TextLabelDialog textLabelDialog, int i) {
        this.caseIndex = i;
        this.dialog = textLabelDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                TextLabelDialog.onSizeMinusClicked(this.dialog, view);
                return;
            case 1:
                TextLabelDialog.onSizePlusClicked(this.dialog, view);
                return;
            case 2:
                TextLabelDialog.onOkClicked(this.dialog, view);
                return;
            default:
                TextLabelDialog.onCloseClicked(this.dialog, view);
                return;
        }
    }
}
