/*
 * Serves three clickable views on the sale query details screen with one click listener class,
 * chosen by index.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class SaleQueryDetailsClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int index;
    public final SaleQueryDetailsActivity activity;

    public SaleQueryDetailsClickListener(SaleQueryDetailsActivity saleQueryDetailsActivity, int index) {
        this.index = index;
        this.activity = saleQueryDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Index 2 and any unmatched value reach the third handler.
        switch (this.index) {
            case 0:
                SaleQueryDetailsActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                SaleQueryDetailsActivity.onSecondViewClick(this.activity, view);
                return;
            default:
                SaleQueryDetailsActivity.onThirdViewClick(this.activity, view);
                return;
        }
    }
}
