/*
 * Click listener that dispatches to one of six static onViewClick handlers on
 * QuickInventoryDetailActivity, according to the index fixed at creation.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class QuickInventoryDetailClickListener implements View.OnClickListener {
    public final QuickInventoryDetailActivity activity; public final int index;
    public QuickInventoryDetailClickListener(QuickInventoryDetailActivity activity, int index) { this.activity = activity; this.index = index; }
    /**
     * Indices 0 through 4 match the handler number; 5, and any index outside 0 to 5, goes to
     * onViewClick5.
     */
    @Override public final void onClick(View view) { switch (index) {
        case 0: QuickInventoryDetailActivity.onViewClick0(activity, view); break; case 1: QuickInventoryDetailActivity.onViewClick1(activity, view); break; case 2: QuickInventoryDetailActivity.onViewClick2(activity, view); break;
        case 3: QuickInventoryDetailActivity.onViewClick3(activity, view); break; case 4: QuickInventoryDetailActivity.onViewClick4(activity, view); break; default: QuickInventoryDetailActivity.onViewClick5(activity, view); break; } }
}
