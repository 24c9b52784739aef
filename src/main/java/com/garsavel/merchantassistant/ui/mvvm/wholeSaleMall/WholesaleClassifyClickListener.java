/*
 * Turns one View.OnClickListener class into seven distinct click actions of
 * WholesaleClassifyActivity, chosen by an integer fixed at construction. Both fields are final, so
 * an instance keeps its target for its whole life.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall;

import android.view.View;

// Routes each click to the WholesaleClassifyActivity handler picked by selector.
public final class WholesaleClassifyClickListener implements View.OnClickListener {
    public final WholesaleClassifyActivity activity;
    public final int selector;

    public WholesaleClassifyClickListener(WholesaleClassifyActivity wholesaleClassifyActivity, int i) {
        this.selector = i;
        this.activity = wholesaleClassifyActivity;
    }

    /**
     * The clicked view is forwarded unchanged to the chosen handler.
     */
    @Override
    public final void onClick(View view) {
        // Values 0 to 5 map to class select, search, add goods, edit class, batch on-shelf and
        // batch off-shelf. Any other value, such as 6 or -1, reaches onTopRightClick, because an
        // out-of-range selector is not rejected.
        switch (this.selector) {
            case 0:
                WholesaleClassifyActivity.onClassSelectClick(this.activity, view);
                return;
            case 1:
                WholesaleClassifyActivity.onSearchClick(this.activity, view);
                return;
            case 2:
                WholesaleClassifyActivity.onAddGoodsClick(this.activity, view);
                return;
            case 3:
                WholesaleClassifyActivity.onEditClassClick(this.activity, view);
                return;
            case 4:
                WholesaleClassifyActivity.onBatchOnShelfClick(this.activity, view);
                return;
            case 5:
                WholesaleClassifyActivity.onBatchOutShelfClick(this.activity, view);
                return;
            default:
                WholesaleClassifyActivity.onTopRightClick(this.activity, view);
                return;
        }
    }
}
