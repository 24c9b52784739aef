/*
 * One-argument callback that delivers a result to a PurchaseGoodsPropertySearchActivity. Kind 0
 * casts the value to GetFreashPrBillPsBranchResp for the branch handler, and any other kind casts
 * it to List for the list handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchaseSearchResultConsumer implements  Function1{
    public final int kind;
    public final PurchaseGoodsPropertySearchActivity activity;

    public PurchaseSearchResultConsumer(PurchaseGoodsPropertySearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            // A null result passes either cast, so the handler receives null.
            case 0: return PurchaseGoodsPropertySearchActivity.onBranchResult(activity, (GetFreashPrBillPsBranchResp) p0);
            default: return PurchaseGoodsPropertySearchActivity.onListResult(activity, (List) p0);
        }
    }
}
