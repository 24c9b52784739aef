/*
 * Routes clicks on a ProcurementPlanDialog's cancel, package label, OK and more-package controls
 * to static handlers, picked by the index given at construction.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class ProcurementPlanDialogClickListener implements View.OnClickListener {

    public final ProcurementPlanDialog dialog;
    public final int caseIndex;

    public ProcurementPlanDialogClickListener(ProcurementPlanDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (caseIndex) {
            case 0:
                ProcurementPlanDialog.onCancelClick(dialog, v);
                break;
            case 1:
                ProcurementPlanDialog.onPackageLabelClick(dialog, v);
                break;
            case 2:
                ProcurementPlanDialog.onOkClick(dialog, v);
                break;
            // Index 3 and any value outside 0 to 2 reach the more-package button handler, so a
            // listener built with an unexpected index still acts on clicks.
            default:
                ProcurementPlanDialog.onMorePackageButtonClick(dialog, v);
                break;
        }
    }
}
