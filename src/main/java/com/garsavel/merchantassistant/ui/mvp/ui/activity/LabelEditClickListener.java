/*
 * Serves as the click listener for the label editor's controls, one instance per control, with the
 * action code deciding which LabelEditActivity handler receives the clicked view. The listener
 * keeps no state beyond its two final fields and passes the activity and view through unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class LabelEditClickListener implements View.OnClickListener {
    public final LabelEditActivity activity;
    public final int action;

    public LabelEditClickListener(LabelEditActivity labelEditActivity, int i) {
        this.action = i;
        this.activity = labelEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The cases are written out of numeric order, with 10 and 11 placed after 1, but the
        // switch matches by value, so the order has no effect. Codes 0 to 11 are explicit. Code 12
        // and any other value, negatives included, reach the print-settings handler through the
        // default branch, so a mistyped code does not throw here but leads to print settings.
        switch (this.action) {
            case 0:
                LabelEditActivity.dispatchPrintClick(this.activity, v);
                return;
            case 1:
                LabelEditActivity.dispatchSaveClick(this.activity, v);
                return;
            case 10:
                LabelEditActivity.dispatchDeleteClick(this.activity, v);
                return;
            case 11:
                LabelEditActivity.onDirectionHideTouch(this.activity, v);
                return;
            case 2:
                LabelEditActivity.dispatchTextLabelClick(this.activity, v);
                return;
            case 3:
                LabelEditActivity.dispatchColumnLabelClick(this.activity, v);
                return;
            case 4:
                LabelEditActivity.dispatchToggleDirection(this.activity, v);
                return;
            case 5:
                LabelEditActivity.onDirectionHideClick(this.activity, v);
                return;
            case 6:
                LabelEditActivity.clickMoveImgFromListener(this.activity, v);
                return;
            case 7:
                LabelEditActivity.dispatchCopyClick(this.activity, v);
                return;
            case 8:
                LabelEditActivity.dispatchRotateClick(this.activity, v);
                return;
            case 9:
                LabelEditActivity.dispatchPropertyClick(this.activity, v);
                return;
            default:
                LabelEditActivity.dispatchNavigateToPrintSettings(this.activity, v);
                return;
        }
    }
}
