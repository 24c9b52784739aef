/*
 * Defers one of two FreshWeighPurchaseDetailViewModel steps for a weighed detail line as a
 * no-argument Function0, capturing the view model, activity and PsDetail at construction. Selector
 * 0 runs takeWeighPrintAfterDialog; every other value runs takeWeighAfterConfirm.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq;

import kotlin.jvm.functions.Function0;

public final class FreshWeighDetailModelAction implements Function0 {

    // selects which view model method invoke() forwards to
    public final int switching_field;
    public final FreshWeighPurchaseDetailViewModel model;
    public final FreshWeighPurchaseDetailActivity activity;
    public final UpdateFreashPrBillBranchDetailReq.PsDetail takeWeighDetail;

    /**
     * The selector comes last here. All three captured objects are passed to whichever method
     * runs, in the order model, activity, detail.
     */
    public FreshWeighDetailModelAction(FreshWeighPurchaseDetailViewModel freshWeighPurchaseDetailViewModel, FreshWeighPurchaseDetailActivity freshWeighPurchaseDetailActivity, UpdateFreashPrBillBranchDetailReq.PsDetail psDetail, int i10) {
        this.switching_field = i10;
        this.model = freshWeighPurchaseDetailViewModel;
        this.activity = freshWeighPurchaseDetailActivity;
        this.takeWeighDetail = psDetail;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The fields are read into locals once, so both branches pass the same activity and detail
        // after the model.
        int i10 = this.switching_field;
        FreshWeighPurchaseDetailActivity activity = this.activity;
        UpdateFreashPrBillBranchDetailReq.PsDetail detail = this.takeWeighDetail;
        switch (i10) {
            case 0:
                return FreshWeighPurchaseDetailViewModel.takeWeighPrintAfterDialog(this.model, activity, detail);
            default:
                return FreshWeighPurchaseDetailViewModel.takeWeighAfterConfirm(this.model, activity, detail);
        }
    }
}
