/*
 * Bridges the FreshWeighKeyboard result callback to a FreshWeighTareWeightDialog, so each keyboard
 * instance can feed the text it builds into one of three dialog handlers chosen by a fixed case
 * number.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.keyboard.FreshWeighKeyboard;

// Routes keyboard results to the dialog handler picked by caseIndex.
public final class FreshWeighTareWeightDialogResultListener implements FreshWeighKeyboard.onResultListener {
    public final int caseIndex;
    public final FreshWeighTareWeightDialog dialog;

    public FreshWeighTareWeightDialogResultListener(FreshWeighTareWeightDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void result(String str) {
        // Cases 0 and 1 pick the first and second handlers; every other value reaches
        // onThirdKeyboardResult, and the string is passed on unchanged.
        switch (this.caseIndex) {
            case 0:
                FreshWeighTareWeightDialog.onFirstKeyboardResult(this.dialog, str);
                return;
            case 1:
                FreshWeighTareWeightDialog.onSecondKeyboardResult(this.dialog, str);
                return;
            default:
                FreshWeighTareWeightDialog.onThirdKeyboardResult(this.dialog, str);
                return;
        }
    }
}
