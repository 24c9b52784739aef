/*
 * Turns view clicks into calls to one of four static GoodsDetailActivity handlers, chosen by the
 * code fixed at construction. The activity and the view are forwarded without any change.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class GoodsDetailClickListener implements View.OnClickListener {
    // Selects which activity handler this instance forwards to.
    public final int type;
    public final GoodsDetailActivity activity;

    public GoodsDetailClickListener(GoodsDetailActivity goodsDetailActivity, int i) {
        this.type = i;
        this.activity = goodsDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only codes 0, 1 and 2 have their own cases, so 3 and any other value go to
        // onFourthViewClick.
        switch (this.type) {
            case 0:
                GoodsDetailActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                GoodsDetailActivity.onSecondViewClick(this.activity, view);
                return;
            case 2:
                GoodsDetailActivity.onThirdViewClick(this.activity, view);
                return;
            default:
                GoodsDetailActivity.onFourthViewClick(this.activity, view);
                return;
        }
    }
}
