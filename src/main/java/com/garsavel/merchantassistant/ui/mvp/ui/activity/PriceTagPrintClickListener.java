/*
 * Sends clicks from the price tag print detail screen to one of five static
 * PriceTagPrintDetailActivity handlers. The which value set at construction decides the handler
 * for the whole life of the listener.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class PriceTagPrintClickListener implements View.OnClickListener {
    // Selects which handler this instance forwards to.
    public final int which;
    public final PriceTagPrintDetailActivity activity;

    public PriceTagPrintClickListener(PriceTagPrintDetailActivity priceTagPrintDetailActivity, int which) {
        this.which = which;
        this.activity = priceTagPrintDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // Zero selects a branch, 1 goes back, 2 saves and 3 audits. Value 4 or any other value
        // prints.
        switch (which) {
            case 0:
                PriceTagPrintDetailActivity.onBranchSelectClick(activity, view);
                return;
            case 1:
                PriceTagPrintDetailActivity.onBackClick(activity, view);
                return;
            case 2:
                PriceTagPrintDetailActivity.onSaveClick(activity, view);
                return;
            case 3:
                PriceTagPrintDetailActivity.onAuditClick(activity, view);
                return;
            default:
                PriceTagPrintDetailActivity.onPrintClick(activity, view);
                return;
        }
    }
}
