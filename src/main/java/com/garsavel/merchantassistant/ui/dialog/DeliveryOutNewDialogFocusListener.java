/*
 * Forwards focus changes of a view to DeliveryOutNewDialog handlers, passing the view and the new
 * focus state unchanged, so one listener class covers both the piece and price handlers.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class DeliveryOutNewDialogFocusListener implements View.OnFocusChangeListener {

    public final DeliveryOutNewDialog dialog;
    public final int caseIndex;

    public DeliveryOutNewDialogFocusListener(DeliveryOutNewDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (caseIndex) {
            case 0:
                DeliveryOutNewDialog.onPieceFocusChanged(dialog, v, hasFocus);
                break;
            // Any index other than 0, for example 1, selects the price handler.
            default:
                DeliveryOutNewDialog.onPriceFocusChanged(dialog, v, hasFocus);
                break;
        }
    }
}
