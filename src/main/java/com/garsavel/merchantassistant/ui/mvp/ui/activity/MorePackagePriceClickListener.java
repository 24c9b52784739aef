/*
 * Forwards a view click to one of three static onViewClick handlers on MorePackagPriceActivity,
 * chosen by the construction index; 0 and 1 are explicit and any other value uses onViewClick2.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class MorePackagePriceClickListener implements View.OnClickListener {
    public final MorePackagPriceActivity activity; public final int index;
    public MorePackagePriceClickListener(MorePackagPriceActivity activity, int index) { this.activity = activity; this.index = index; }
    @Override public final void onClick(View view) { switch (index) {
        case 0: MorePackagPriceActivity.onViewClick0(activity, view); break; case 1: MorePackagPriceActivity.onViewClick1(activity, view); break; default: MorePackagPriceActivity.onViewClick2(activity, view); break; } }
}
