/*
 * Click listener for the sales query screen. Each instance calls one of three static handlers on
 * the captured SaleQueryActivity, chosen by its index, with the clicked view.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class SaleQueryClickListener implements View.OnClickListener {
    public final SaleQueryActivity activity;
    // selects the handler this listener dispatches to
    public final int index;

    public SaleQueryClickListener(SaleQueryActivity saleQueryActivity, int i) {
        this.index = i;
        this.activity = saleQueryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                SaleQueryActivity.onFirstQueryClick(this.activity, view);
                return;
            case 1:
                SaleQueryActivity.onSecondQueryClick(this.activity, view);
                return;
            // Index 2 and any value outside 0 to 1 reach the third handler.
            default:
                SaleQueryActivity.onThirdQueryClick(this.activity, view);
                return;
        }
    }
}
