/*
 * Wraps two single-argument presenter callbacks as a Function1. Index 0 sends a Throwable to
 * onPollingError, any other index sends a FreashPrBillCpReportRespNew to storeSheetDetails, and
 * invoke returns what that method returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report;

import com.garsavel.merchantassistant.net.response.FreashPrBillCpReportRespNew;

import kotlin.jvm.functions.Function1;

public final class BackClickListener implements Function1 {
    public final int index;
    public final FreshPurchaseReportPresenter presenter;

    public BackClickListener(FreshPurchaseReportPresenter freshPurchaseReportPresenter, int index) {
        this.index = index;
        this.presenter = freshPurchaseReportPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts to its own type, so an argument of the other branch's type throws
        // ClassCastException.
        switch (index) {
            case 0:
                return FreshPurchaseReportPresenter.onPollingError(this.presenter, (Throwable) obj);
            default:
                return FreshPurchaseReportPresenter.storeSheetDetails(this.presenter, (FreashPrBillCpReportRespNew) obj);
        }
    }
}
