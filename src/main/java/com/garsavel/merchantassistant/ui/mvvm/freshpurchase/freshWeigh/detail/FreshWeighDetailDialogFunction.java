/*
 * Adapts two FreshWeighPurchaseDetailViewModel callbacks around a FreshWeighDeliveryQtyDialog to
 * Function1. The constructor used chooses which one runs, not a passed int: both constructors take
 * the same four objects and differ only in parameter order, so callers must pick the overload
 * deliberately. invoke() then forwards the captured view model, activity, detail and dialog
 * together with the cast argument.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

import com.garsavel.merchantassistant.net.request.UpDataFreshPrBillPurchaseCalibrateItem;
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.FreshWeighDeliveryQtyDialog;

import kotlin.jvm.functions.Function1;

public final class FreshWeighDetailDialogFunction implements Function1 {

    // 0: calibrate item result, otherwise: string input; set by the chosen constructor
    public final int switching_field;
    public final FreshWeighPurchaseDetailActivity activity;
    public final FreshWeighPurchaseDetailViewModel model$delegate;
    public final UpdateFreashPrBillBranchDetailReq.PsDetail detail;
    public final FreshWeighDeliveryQtyDialog dialog;

    /**
     * Parameter order (view model, detail, dialog, activity) selects mode 1, which sends the
     * argument as a String to onUnitTareQtySubmit.
     */
    public FreshWeighDetailDialogFunction(FreshWeighPurchaseDetailViewModel freshWeighPurchaseDetailViewModel, UpdateFreashPrBillBranchDetailReq.PsDetail psDetail, FreshWeighDeliveryQtyDialog freshWeighDeliveryQtyDialog, FreshWeighPurchaseDetailActivity freshWeighPurchaseDetailActivity) {
        this.switching_field = 1;
        this.model$delegate = freshWeighPurchaseDetailViewModel;
        this.detail = psDetail;
        this.dialog = freshWeighDeliveryQtyDialog;
        this.activity = freshWeighPurchaseDetailActivity;
    }

    /**
     * Parameter order (view model, activity, detail, dialog) selects mode 0, which sends the
     * argument as an UpDataFreshPrBillPurchaseCalibrateItem to onCalibrateItemResult.
     */
    public FreshWeighDetailDialogFunction(FreshWeighPurchaseDetailViewModel freshWeighPurchaseDetailViewModel, FreshWeighPurchaseDetailActivity freshWeighPurchaseDetailActivity, UpdateFreashPrBillBranchDetailReq.PsDetail psDetail, FreshWeighDeliveryQtyDialog freshWeighDeliveryQtyDialog) {
        this.switching_field = 0;
        this.model$delegate = freshWeighPurchaseDetailViewModel;
        this.activity = freshWeighPurchaseDetailActivity;
        this.detail = psDetail;
        this.dialog = freshWeighDeliveryQtyDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                UpDataFreshPrBillPurchaseCalibrateItem it = (UpDataFreshPrBillPurchaseCalibrateItem) obj;
                return FreshWeighPurchaseDetailViewModel.onCalibrateItemResult(this.model$delegate, this.activity, this.detail, this.dialog, it);
            default:
                // The two targets take the captured objects in different orders: the activity
                // comes second for onCalibrateItemResult but last here. Keep that in mind when
                // editing either call.
                return FreshWeighPurchaseDetailViewModel.onUnitTareQtySubmit(this.model$delegate, this.detail, this.dialog, this.activity, (String) obj);
        }
    }
}
