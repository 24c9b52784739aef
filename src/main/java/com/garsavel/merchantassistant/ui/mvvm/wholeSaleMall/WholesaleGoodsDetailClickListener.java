/*
 * Binds the buttons of WholesaleGoodsDetailActivity to its static click handlers through one
 * View.OnClickListener class. An integer fixed at construction chooses the action: image
 * selection, sharing, clearing the manufacture date, adjusting the batch count or saving.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall;

import android.view.View;

// Routes each click to the WholesaleGoodsDetailActivity handler picked by selector.
public final class WholesaleGoodsDetailClickListener implements View.OnClickListener {
    public final WholesaleGoodsDetailActivity activity;
    public final int selector;

    public WholesaleGoodsDetailClickListener(WholesaleGoodsDetailActivity wholesaleGoodsDetailActivity, int i) {
        this.selector = i;
        this.activity = wholesaleGoodsDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 selects the main image, 1 other images, 2 shares, 3 clears the manufacture date, 4
        // decreases the batch number and 5 increases it. Any other value, such as 6 or 99, saves,
        // so a selector outside 0 to 5 acts as the save button.
        switch (this.selector) {
            case 0:
                WholesaleGoodsDetailActivity.selectMainImg(this.activity, view);
                return;
            case 1:
                WholesaleGoodsDetailActivity.selectOtherImg(this.activity, view);
                return;
            case 2:
                WholesaleGoodsDetailActivity.shareToMiniProgram(this.activity, view);
                return;
            case 3:
                WholesaleGoodsDetailActivity.clearManufacture(this.activity, view);
                return;
            case 4:
                WholesaleGoodsDetailActivity.decreaseBatchNum(this.activity, view);
                return;
            case 5:
                WholesaleGoodsDetailActivity.increaseBatchNum(this.activity, view);
                return;
            default:
                WholesaleGoodsDetailActivity.onSaveClick(this.activity, view);
                return;
        }
    }
}
