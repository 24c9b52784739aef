/*
 * Adapts View focus-change callbacks into calls on a FreshWeighDeliveryQtyDialog, so one listener
 * class can serve more than one field by carrying a fixed case number.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog;

import android.view.View;

// Routes focus changes to the dialog handler picked by caseIndex.
public final class FreshWeighDeliveryQtyDialogFocusListener implements View.OnFocusChangeListener {
    public final int caseIndex;
    public final FreshWeighDeliveryQtyDialog dialog;

    public FreshWeighDeliveryQtyDialogFocusListener(FreshWeighDeliveryQtyDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Case 0 goes to onFirstFocusChange; every other value, including negatives, falls through
        // to onSecondFocusChange.
        switch (this.caseIndex) {
            case 0:
                FreshWeighDeliveryQtyDialog.onFirstFocusChange(this.dialog, view, hasFocus);
                return;
            default:
                FreshWeighDeliveryQtyDialog.onSecondFocusChange(this.dialog, view, hasFocus);
                return;
        }
    }
}
