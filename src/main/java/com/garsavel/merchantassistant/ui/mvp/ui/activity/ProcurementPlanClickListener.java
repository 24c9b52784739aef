/*
 * Gives ProcurementPlanDetailActivity one click-listener class for its buttons. Each instance's
 * mode picks the static handler on the activity that receives the click.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class ProcurementPlanClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Typed as the activity, so every handler receives it without a cast.
     */
    public final ProcurementPlanDetailActivity host;

    public ProcurementPlanClickListener(ProcurementPlanDetailActivity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 to 5 each have their own handler. Mode 6 and any other value, such as -1 or 10,
        // reach onTranslateClick.
        switch (mode) {
            case 0:
                ProcurementPlanDetailActivity.onBranchPickClick(host, view);
                return;
            case 1:
                ProcurementPlanDetailActivity.onSearchGoodsClick(host, view);
                return;
            case 2:
                ProcurementPlanDetailActivity.onShoppingCartClick(host, view);
                return;
            case 3:
                ProcurementPlanDetailActivity.onShareClick(host, view);
                return;
            case 4:
                ProcurementPlanDetailActivity.onSaveClick(host, view);
                return;
            case 5:
                ProcurementPlanDetailActivity.onAuditClick(host, view);
                return;
            default:
                ProcurementPlanDetailActivity.onTranslateClick(host, view);
        }
    }

}
