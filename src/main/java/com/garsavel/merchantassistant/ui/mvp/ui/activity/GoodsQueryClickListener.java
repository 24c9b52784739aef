/*
 * Buttons on the goods query screen each get an instance whose kind picks one of five static click
 * handlers. Each handler receives the activity and the clicked view.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

// GoodsQueryActivity button click listeners.
public final class GoodsQueryClickListener implements View.OnClickListener {
    public final int kind;
    public final GoodsQueryActivity activity;

    public GoodsQueryClickListener(GoodsQueryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                GoodsQueryActivity.onRecentPurchaseClick(activity, view);
                return;
            case 1:
                GoodsQueryActivity.onRecentSalesClick(activity, view);
                return;
            case 2:
                GoodsQueryActivity.onShopTypeClick(activity, view);
                return;
            case 3:
                GoodsQueryActivity.onLocationClick(activity, view);
                return;
            // Kind 4 and every value outside 0 to 3 call onMarketAnalysisClick.
            default:
                GoodsQueryActivity.onMarketAnalysisClick(activity, view);
                return;
        }
    }
}
