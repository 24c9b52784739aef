/*
 * Serves three clickable views on the sale collection screen with one click listener class. Each
 * click is forwarded with the stored activity to the handler the index picks.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class SaleSaleCollectionClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int index;
    public final SaleSaleCollectionActivity activity;

    public SaleSaleCollectionClickListener(SaleSaleCollectionActivity saleSaleCollectionActivity, int index) {
        this.index = index;
        this.activity = saleSaleCollectionActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 have their own cases. Every other value reaches the third handler.
        switch (this.index) {
            case 0:
                SaleSaleCollectionActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                SaleSaleCollectionActivity.onSecondViewClick(this.activity, view);
                return;
            default:
                SaleSaleCollectionActivity.onThirdViewClick(this.activity, view);
                return;
        }
    }
}
