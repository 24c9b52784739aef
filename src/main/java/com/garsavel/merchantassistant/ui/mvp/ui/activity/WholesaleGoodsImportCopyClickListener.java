/*
 * Serves four clickable views on the wholesale goods import copy screen with one click listener
 * class. Each click is forwarded with the stored activity to the handler the index picks.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class WholesaleGoodsImportCopyClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int index;
    public final WholesaleGoodsImportCopyActivity activity;

    public WholesaleGoodsImportCopyClickListener(WholesaleGoodsImportCopyActivity wholesaleGoodsImportCopyActivity, int index) {
        this.index = index;
        this.activity = wholesaleGoodsImportCopyActivity;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 2 have their own cases. Index 3 and every other value go to the fourth
        // handler.
        switch (this.index) {
            case 0:
                WholesaleGoodsImportCopyActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                WholesaleGoodsImportCopyActivity.onSecondViewClick(this.activity, view);
                return;
            case 2:
                WholesaleGoodsImportCopyActivity.onThirdViewClick(this.activity, view);
                return;
            default:
                WholesaleGoodsImportCopyActivity.onFourthViewClick(this.activity, view);
                return;
        }
    }
}
