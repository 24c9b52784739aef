/*
 * One-argument callback that feeds results into a PurchaseGoodsPropertySetActivity. Kind 0 treats
 * the value as a List for the list handler, and any other kind treats it as a
 * GetFreashPrBillPsBranchResp for the branch handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchaseSetResultConsumer implements Function1 {
    public final int kind;
    public final PurchaseGoodsPropertySetActivity activity;

    public PurchaseSetResultConsumer(PurchaseGoodsPropertySetActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kind numbering is the reverse of the search activity's consumer, where 0 means the
        // branch response.
        switch (kind) {
            case 0: return PurchaseGoodsPropertySetActivity.onListResult(activity, (List) p0);
            default: return PurchaseGoodsPropertySetActivity.onBranchResult(activity, (GetFreashPrBillPsBranchResp) p0);

        }
    }
}
