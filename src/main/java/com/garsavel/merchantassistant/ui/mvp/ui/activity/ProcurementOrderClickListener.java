/*
 * Turns view clicks into calls to one of eight static ProcurementOrderDetailActivity handlers,
 * chosen by the code fixed at construction. The activity and the clicked view are forwarded as is.
 * The click itself carries no information about which handler runs, because that depends only on
 * the code the instance was built with.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class ProcurementOrderClickListener implements View.OnClickListener {
    // Selects which activity handler this instance forwards to.
    public final int type;
    public final ProcurementOrderDetailActivity activity;

    public ProcurementOrderClickListener(ProcurementOrderDetailActivity procurementOrderDetailActivity, int i) {
        this.type = i;
        this.activity = procurementOrderDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 6 have explicit cases, and any other value, for example 7, 12 or a negative
        // number, falls to onEighthViewClick. A new code therefore needs its own case, or it would
        // quietly share the eighth handler.
        switch (this.type) {
            case 0:
                ProcurementOrderDetailActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                ProcurementOrderDetailActivity.onSecondViewClick(this.activity, view);
                return;
            case 2:
                ProcurementOrderDetailActivity.onThirdViewClick(this.activity, view);
                return;
            case 3:
                ProcurementOrderDetailActivity.onFourthViewClick(this.activity, view);
                return;
            case 4:
                ProcurementOrderDetailActivity.onFifthViewClick(this.activity, view);
                return;
            case 5:
                ProcurementOrderDetailActivity.onSixthViewClick(this.activity, view);
                return;
            case 6:
                ProcurementOrderDetailActivity.onSeventhViewClick(this.activity, view);
                return;
            default:
                ProcurementOrderDetailActivity.onEighthViewClick(this.activity, view);
                return;
        }
    }
}
