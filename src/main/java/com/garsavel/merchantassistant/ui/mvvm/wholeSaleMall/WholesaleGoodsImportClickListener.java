/*
 * Maps the import screen's buttons to WholesaleGoodsImportActivity click handlers, using one
 * View.OnClickListener class and a selector fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall;

import android.view.View;

// Routes each click to the WholesaleGoodsImportActivity handler picked by selector.
public final class WholesaleGoodsImportClickListener implements View.OnClickListener {
    public final WholesaleGoodsImportActivity activity;
    public final int selector;

    public WholesaleGoodsImportClickListener(WholesaleGoodsImportActivity wholesaleGoodsImportActivity, int i) {
        this.selector = i;
        this.activity = wholesaleGoodsImportActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes back, 1 scans, 2 searches and 3 selects all. Any other value, for example 4 or
        // -1, starts onImportClick, so a selector outside 0 to 3 acts as the import button.
        switch (this.selector) {
            case 0:
                WholesaleGoodsImportActivity.onBackClick(this.activity, view);
                return;
            case 1:
                WholesaleGoodsImportActivity.onScanClick(this.activity, view);
                return;
            case 2:
                WholesaleGoodsImportActivity.onSearchClick(this.activity, view);
                return;
            case 3:
                WholesaleGoodsImportActivity.onSelectAllClick(this.activity, view);
                return;
            default:
                WholesaleGoodsImportActivity.onImportClick(this.activity, view);
                return;
        }
    }
}
