/*
 * Click listener shared by the buttons of the wholesale return detail screen. Each view gets its
 * own instance with a distinct mode, and onClick forwards the clicked view to the matching static
 * handler. The handlers cover search, audit, save, print, share, sale collect, original order,
 * supplier, business and branch.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class WholeSaleReturnClickListener implements View.OnClickListener {
    public final WholeSaleReturnDetailActivity activity;
    /**
     * Values 0 to 8 map to fixed buttons; any other value, including a negative one, reaches
     * onBranchClick.
     */
    public final int mode;

    public WholeSaleReturnClickListener(WholeSaleReturnDetailActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Exactly one handler runs per click, and the view that was clicked is passed through
        // unchanged.
        switch (mode) {
            case 0:
                WholeSaleReturnDetailActivity.onSearchClick(activity, view);
                break;
            case 1:
                WholeSaleReturnDetailActivity.onAuditClick(activity, view);
                break;
            case 2:
                WholeSaleReturnDetailActivity.onSaveClick(activity, view);
                break;
            case 3:
                WholeSaleReturnDetailActivity.onPrintClick(activity, view);
                break;
            case 4:
                WholeSaleReturnDetailActivity.onShareClick(activity, view);
                break;
            case 5:
                WholeSaleReturnDetailActivity.onSaleCollectClick(activity, view);
                break;
            case 6:
                WholeSaleReturnDetailActivity.onOriginalOrderClick(activity, view);
                break;
            case 7:
                WholeSaleReturnDetailActivity.onSupplierClick(activity, view);
                break;
            case 8:
                WholeSaleReturnDetailActivity.onBusinessClick(activity, view);
                break;
            default:
                WholeSaleReturnDetailActivity.onBranchClick(activity, view);
                break;
        }
    }
}
