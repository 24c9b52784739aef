/*
 * Forwards focus changes to one of two static PriceTagDiscountNewDialog handlers, passing the
 * stored dialog, the view and whether it gained focus. Both gaining and losing focus are
 * forwarded.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class PriceTagDiscountFocusListener implements View.OnFocusChangeListener {
    // Selects the dialog callback this listener forwards to.
    public final int id;
    public final PriceTagDiscountNewDialog dialog;

    public PriceTagDiscountFocusListener(PriceTagDiscountNewDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (id) {
            case 0:
                PriceTagDiscountNewDialog.onFirstFieldFocusChange(dialog, view, hasFocus);
                return;
            // Every id other than 0 selects the second handler.
            default:
                PriceTagDiscountNewDialog.onSecondFieldFocusChange(dialog, view, hasFocus);
                return;
        }
    }
}
