/*
 * Exposes FreshWeighPurchaseDetailViewModel methods as Function1 callbacks, which
 * FreshWeighDetailDispatcher can hold as targets. Each instance fixes one method through its
 * selector and casts invoke()'s argument for it.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

import com.garsavel.merchantassistant.module.function.label.LabelProfile;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Wraps one view model method as a Function1, passing the model first.
 */
public final class FreshWeighDetailModelFunction implements Function1 {

    // selects which view model method invoke() forwards to
    public final int switching_field;
    /**
     * Final, so an instance stays bound to the view model it was built with.
     */
    public final FreshWeighPurchaseDetailViewModel model;

    public FreshWeighDetailModelFunction(FreshWeighPurchaseDetailViewModel freshWeighPurchaseDetailViewModel, int i10) {
        this.switching_field = i10;
        this.model = freshWeighPurchaseDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every case except 6 casts the argument to a List. Case 6 needs a LabelProfile, and a
        // wrong type throws ClassCastException before the view model is reached.
        switch (this.switching_field) {
            case 0:
                return FreshWeighPurchaseDetailViewModel.sortLoadedGoods(this.model, (List) obj);
            case 1:
                return FreshWeighPurchaseDetailViewModel.filterLoadedByArea(this.model, (List) obj);
            case 2:
                return FreshWeighPurchaseDetailViewModel.applyBranchLoadGoods(this.model, (List) obj);
            case 3:
                return FreshWeighPurchaseDetailViewModel.applyBranchTotalData(this.model, (List) obj);
            case 4:
                return FreshWeighPurchaseDetailViewModel.copyGoodsLoadList(this.model, (List) obj);
            case 5:
                return FreshWeighPurchaseDetailViewModel.groupReceiptData(this.model, (List) obj);
            case 6:
                return FreshWeighPurchaseDetailViewModel.applyLabelProfile(this.model, (LabelProfile) obj);
            // Selector 7 and any value outside 0 to 6 reach applyGoodsLoadBranch.
            default:
                return FreshWeighPurchaseDetailViewModel.applyGoodsLoadBranch(this.model, (List) obj);
        }
    }
}
