/*
 * Maps clicks on the goods list screen's buttons to one of five static GoodsListActivity handlers.
 * The which value is fixed when the listener is created.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class GoodsListClickListener implements View.OnClickListener {
    // Selects which handler this instance forwards to.
    public final int which;
    public final GoodsListActivity activity;

    public GoodsListClickListener(GoodsListActivity goodsListActivity, int which) {
        this.which = which;
        this.activity = goodsListActivity;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 3 pick the small-class toggle, back, search and scan handlers. Value 4 and
        // any other value go to the add handler.
        switch (which) {
            case 0:
                GoodsListActivity.onSmallClassToggleClick(activity, view);
                return;
            case 1:
                GoodsListActivity.onBackClick(activity, view);
                return;
            case 2:
                GoodsListActivity.onSearchClick(activity, view);
                return;
            case 3:
                GoodsListActivity.onScanClick(activity, view);
                return;
            default:
                GoodsListActivity.onAddClick(activity, view);
                return;
        }
    }
}
