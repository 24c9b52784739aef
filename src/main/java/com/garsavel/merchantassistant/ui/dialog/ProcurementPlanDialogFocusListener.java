/*
 * Passes focus changes to the num or piece focus handler of a ProcurementPlanDialog, together with
 * the view and the focus flag.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class ProcurementPlanDialogFocusListener implements View.OnFocusChangeListener {

    public final ProcurementPlanDialog dialog;
    public final int caseIndex;

    public ProcurementPlanDialogFocusListener(ProcurementPlanDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only 0 selects the num handler; every other index selects the piece handler.
        if (caseIndex == 0) {
            ProcurementPlanDialog.onNumFocusChanged(dialog, v, hasFocus);
        } else {
            ProcurementPlanDialog.onPieceFocusChanged(dialog, v, hasFocus);
        }
    }
}
