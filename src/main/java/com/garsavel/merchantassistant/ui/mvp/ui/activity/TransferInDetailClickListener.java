/*
 * Forwards view clicks to one of seven static onViewClick handlers on TransferInDetailActivity,
 * chosen by the construction index.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class TransferInDetailClickListener implements View.OnClickListener {
    public final TransferInDetailActivity activity; public final int index;
    public TransferInDetailClickListener(TransferInDetailActivity activity, int index) { this.activity = activity; this.index = index; }
    /**
     * Indices 0 to 5 each map to the handler with the same number; 6 and any other value,
     * negatives included, go to onViewClick6.
     */
    @Override public final void onClick(View view) { switch (index) {
        case 0: TransferInDetailActivity.onViewClick0(activity, view); break; case 1: TransferInDetailActivity.onViewClick1(activity, view); break; case 2: TransferInDetailActivity.onViewClick2(activity, view); break;
        case 3: TransferInDetailActivity.onViewClick3(activity, view); break; case 4: TransferInDetailActivity.onViewClick4(activity, view); break; case 5: TransferInDetailActivity.onViewClick5(activity, view); break;
        default: TransferInDetailActivity.onViewClick6(activity, view); break; } }
}
