/*
 * Adapts a list model's response handler to a Kotlin one-argument function. Both kinds take the
 * same purchase bill response type. Kind 0 sends it to the branch-info handler and any other kind
 * to the item-specification handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp;

public final class FreshPurchaseListModelFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final FreshPurchaseListModel model;

    public FreshPurchaseListModelFunction(FreshPurchaseListModel model, int i) {
        this.kind = i;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind != 0) {
            return FreshPurchaseListModel.lambda$fetchFreshPurchaseItemSpecifications$2(this.model, (GetFreashPrBillPurchaseBillResp) obj);
        }
        return FreshPurchaseListModel.lambda$fetchFreshPurchaseBranchInfo$0(this.model, (GetFreashPrBillPurchaseBillResp) obj);
    }
}
