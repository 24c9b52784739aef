/*
 * Packs two presenter callbacks into one Function1, each carrying an owner and a string fixed at
 * construction. Index 0 passes a Long to repollGenerateSheet, and any other index passes a
 * PollingCheckGenerateSheetResponse to handlePollingResponse.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report;

import androidx.lifecycle.a0_2;

import com.garsavel.merchantassistant.net.request.PollingCheckGenerateSheetResponse;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener2 implements Function1 {
    public final int index;
    public final FreshPurchaseReportPresenter presenter;
    public final a0_2 owner;
    public final String text;

    public ItemClickListener2(FreshPurchaseReportPresenter freshPurchaseReportPresenter, a0_2 owner, String text, int index) {
        this.index = index;
        this.presenter = freshPurchaseReportPresenter;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts the argument to its own type, so the wrong type throws
        // ClassCastException, while a null passes either cast.
        switch (index) {
            case 0:
                return FreshPurchaseReportPresenter.repollGenerateSheet(this.presenter, this.owner, this.text, (Long) obj);
            default:
                return FreshPurchaseReportPresenter.handlePollingResponse(this.presenter, this.owner, this.text, (PollingCheckGenerateSheetResponse) obj);
        }
    }
}
