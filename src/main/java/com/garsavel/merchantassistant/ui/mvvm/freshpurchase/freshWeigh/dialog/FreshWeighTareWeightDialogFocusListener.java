/*
 * Adapts View focus-change callbacks into calls on a FreshWeighTareWeightDialog, with the case
 * number fixed at construction picking which of three handlers receives the view and the focus
 * flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog;

import android.view.View;

// Routes focus changes to the dialog handler picked by caseIndex.
public final class FreshWeighTareWeightDialogFocusListener implements View.OnFocusChangeListener {
    public final int caseIndex;
    public final FreshWeighTareWeightDialog dialog;

    public FreshWeighTareWeightDialogFocusListener(FreshWeighTareWeightDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Cases 0 and 1 map to the first and second handlers; any other value, not only 2, goes to
        // onThirdFocusChange.
        switch (this.caseIndex) {
            case 0:
                FreshWeighTareWeightDialog.onFirstFocusChange(this.dialog, view, hasFocus);
                return;
            case 1:
                FreshWeighTareWeightDialog.onSecondFocusChange(this.dialog, view, hasFocus);
                return;
            default:
                FreshWeighTareWeightDialog.onThirdFocusChange(this.dialog, view, hasFocus);
                return;
        }
    }
}
