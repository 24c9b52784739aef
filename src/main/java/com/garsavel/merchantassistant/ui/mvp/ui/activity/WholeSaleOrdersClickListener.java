/*
 * Handles the action buttons and pickers of WholeSaleOrdersDetailActivity, a code fixed at
 * construction deciding which static handler gets the clicked view. Codes 0 to 6 are order actions
 * (delivery, pay, audit, save, print, share, sale collection), codes 7 to 11 open the customer,
 * business, branch, goods search and cart views, and every other code starts voice input. A new
 * control needs its own case ahead of the default, or its clicks would start voice input.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class WholeSaleOrdersClickListener implements View.OnClickListener {

    public final int type;

    public final WholeSaleOrdersDetailActivity activity;

    public WholeSaleOrdersClickListener(WholeSaleOrdersDetailActivity wholeSaleOrdersDetailActivity, int i) {
        this.type = i;
        this.activity = wholeSaleOrdersDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns at once, so exactly one handler runs for each click; for example code
        // 3 saves the order and nothing else.
        switch (this.type) {
            case 0:
                WholeSaleOrdersDetailActivity.onDeliveryClick(this.activity, view);
                return;
            case 1:
                WholeSaleOrdersDetailActivity.onPayClick(this.activity, view);
                return;
            case 2:
                WholeSaleOrdersDetailActivity.onAuditClick(this.activity, view);
                return;
            case 3:
                WholeSaleOrdersDetailActivity.onSaveClick(this.activity, view);
                return;
            case 4:
                WholeSaleOrdersDetailActivity.onPrintClick(this.activity, view);
                return;
            case 5:
                WholeSaleOrdersDetailActivity.onShareClick(this.activity, view);
                return;
            case 6:
                WholeSaleOrdersDetailActivity.onSaleCollectionClick(this.activity, view);
                return;
            case 7:
                WholeSaleOrdersDetailActivity.onCustomerClick(this.activity, view);
                return;
            case 8:
                WholeSaleOrdersDetailActivity.onBusinessClick(this.activity, view);
                return;
            case 9:
                WholeSaleOrdersDetailActivity.onBranchSelectClick(this.activity, view);
                return;
            case 10:
                WholeSaleOrdersDetailActivity.onGoodsSearchClick(this.activity, view);
                return;
            case 11:
                WholeSaleOrdersDetailActivity.onCartClick(this.activity, view);
                return;
            // Reached by code 12 and by any value outside 0 to 11, so an unexpected code starts
            // voice input rather than failing.
            default:
                WholeSaleOrdersDetailActivity.onVoiceInputClick(this.activity, view);
                return;
        }
    }
}
