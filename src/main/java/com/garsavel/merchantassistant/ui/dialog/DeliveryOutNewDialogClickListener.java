/*
 * Turns a View click into one of six static handlers on DeliveryOutNewDialog, chosen by the index
 * fixed when the listener is built; the clicked view is passed along with the dialog.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class DeliveryOutNewDialogClickListener implements View.OnClickListener {

    public final DeliveryOutNewDialog dialog;
    public final int caseIndex;

    public DeliveryOutNewDialogClickListener(DeliveryOutNewDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (caseIndex) {
            case 0:
                DeliveryOutNewDialog.onShelfClick(dialog, v);
                break;
            case 1:
                DeliveryOutNewDialog.onMorePackageClick(dialog, v);
                break;
            case 2:
                DeliveryOutNewDialog.onCancelClick(dialog, v);
                break;
            case 3:
                DeliveryOutNewDialog.onPreClick(dialog, v);
                break;
            case 4:
                DeliveryOutNewDialog.onNextClick(dialog, v);
                break;
            // Indices outside 0 to 4, including negative ones, all reach the OK handler, so index
            // 5 and index 99 behave the same.
            default:
                DeliveryOutNewDialog.onOkClick(dialog, v);
                break;
        }
    }
}
