/*
 * Serves five clickable views on the quick pricing screen with one click listener class,
 * forwarding each click to the handler the index selects.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class QuickGoodsPricingClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int index;
    public final QuickGoodsPricingActivity activity;

    public QuickGoodsPricingClickListener(QuickGoodsPricingActivity quickGoodsPricingActivity, int index) {
        this.index = index;
        this.activity = quickGoodsPricingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 3 map one to one. Index 4 and any out-of-range value go to the fifth
        // handler.
        switch (this.index) {
            case 0:
                QuickGoodsPricingActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                QuickGoodsPricingActivity.onSecondViewClick(this.activity, view);
                return;
            case 2:
                QuickGoodsPricingActivity.onThirdViewClick(this.activity, view);
                return;
            case 3:
                QuickGoodsPricingActivity.onFourthViewClick(this.activity, view);
                return;
            default:
                QuickGoodsPricingActivity.onFifthViewClick(this.activity, view);
                return;
        }
    }
}
