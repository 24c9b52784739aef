/*
 * Forwards focus changes to the EdNum or piece focus handler of a SaleReturnDialog.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class SaleReturnDialogFocusListener implements View.OnFocusChangeListener {

    public final SaleReturnDialog dialog;
    public final int caseIndex;

    public SaleReturnDialogFocusListener(SaleReturnDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Index 0 picks the EdNum handler; 1 or any other value picks the piece handler.
        if (caseIndex == 0) {
            SaleReturnDialog.handleEdNumFocus(dialog, v, hasFocus);
        } else {
            SaleReturnDialog.handlePieceFocus(dialog, v, hasFocus);
        }
    }
}
