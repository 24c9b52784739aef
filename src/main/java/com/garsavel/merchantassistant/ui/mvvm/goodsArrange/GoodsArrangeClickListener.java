/*
 * Routes a view click to one of two static methods on GoodsArrangeActivity, passing the held
 * activity and the view. Mode 0 calls launchSearch, and every other mode, negative ones included,
 * calls launchAddDetail.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsArrange;

import android.view.View;

public final class GoodsArrangeClickListener implements View.OnClickListener {
    public final int mode;

    public final GoodsArrangeActivity activity;

    public GoodsArrangeClickListener(GoodsArrangeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                GoodsArrangeActivity.launchSearch(this.activity, view);
                break;
            default:
                GoodsArrangeActivity.launchAddDetail(this.activity, view);
                break;
        }
    }
}
