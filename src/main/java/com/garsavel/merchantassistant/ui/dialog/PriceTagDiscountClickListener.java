/*
 * Forwards a click to one of four static PriceTagDiscountNewDialog handlers, chosen by id and
 * given the stored dialog and the clicked view.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class PriceTagDiscountClickListener implements View.OnClickListener {
    // Selects the dialog callback this listener forwards to.
    public final int id;
    public final PriceTagDiscountNewDialog dialog;

    public PriceTagDiscountClickListener(PriceTagDiscountNewDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                PriceTagDiscountNewDialog.onFirstViewClick(dialog, view);
                return;
            case 1:
                PriceTagDiscountNewDialog.onSecondViewClick(dialog, view);
                return;
            case 2:
                PriceTagDiscountNewDialog.onThirdViewClick(dialog, view);
                return;
            // Id 3 and any id outside 0 to 2, negative ones included, reach the fourth handler.
            default:
                PriceTagDiscountNewDialog.onFourthViewClick(dialog, view);
                return;
        }
    }
}
