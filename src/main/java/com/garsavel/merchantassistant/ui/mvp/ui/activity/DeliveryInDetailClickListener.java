/*
 * Click listener that sends a view click to one of six static onViewClick handlers on
 * DeliveryInDetailActivity, the handler being chosen by the index given at construction.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class DeliveryInDetailClickListener implements View.OnClickListener {
    public final DeliveryInDetailActivity activity; public final int index;
    public DeliveryInDetailClickListener(DeliveryInDetailActivity activity, int index) { this.activity = activity; this.index = index; }
    /**
     * Indices 0 to 4 map to the handler of the same number; 5 and any unlisted index use
     * onViewClick5.
     */
    @Override public final void onClick(View view) { switch (index) {
        case 0: DeliveryInDetailActivity.onViewClick0(activity, view); break; case 1: DeliveryInDetailActivity.onViewClick1(activity, view); break; case 2: DeliveryInDetailActivity.onViewClick2(activity, view); break;
        case 3: DeliveryInDetailActivity.onViewClick3(activity, view); break; case 4: DeliveryInDetailActivity.onViewClick4(activity, view); break; default: DeliveryInDetailActivity.onViewClick5(activity, view); break; } }
}
