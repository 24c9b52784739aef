/*
 * Turns View clicks into calls on a PrintAuditOptionsDialog, letting one listener class back
 * several buttons by storing a case number that picks among four static handlers.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog;

import android.view.View;

// Routes clicks to the dialog handler picked by caseIndex.
public final class PrintAuditOptionsDialogClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final PrintAuditOptionsDialog dialog;

    public PrintAuditOptionsDialogClickListener(PrintAuditOptionsDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 to 2 map to the first three handlers in order; any other value, not just 3, runs
        // onFourthViewClick.
        switch (this.caseIndex) {
            case 0:
                PrintAuditOptionsDialog.onFirstViewClick(this.dialog, view);
                return;
            case 1:
                PrintAuditOptionsDialog.onSecondViewClick(this.dialog, view);
                return;
            case 2:
                PrintAuditOptionsDialog.onThirdViewClick(this.dialog, view);
                return;
            default:
                PrintAuditOptionsDialog.onFourthViewClick(this.dialog, view);
                return;
        }
    }
}
