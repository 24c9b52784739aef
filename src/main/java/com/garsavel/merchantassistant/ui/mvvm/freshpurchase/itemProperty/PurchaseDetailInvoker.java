/*
 * Wraps a PurchaseGoodsPropertyDetailActivity as a no-argument callback. Kind 0 forwards to the
 * activity's own static lambda body, and any other kind forwards to the detail screen's; the
 * result is returned either way.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import kotlin.jvm.functions.Function0;

public final class PurchaseDetailInvoker implements Function0 {
    public final int kind;
    public final PurchaseGoodsPropertyDetailActivity activity;

    public PurchaseDetailInvoker(PurchaseGoodsPropertyDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return PurchaseGoodsPropertyDetailActivity.activityLambda(activity);
            // Reached by every kind except 0.
            default: return PurchaseGoodsPropertyDetailScreenKt.detailScreenActivityLambda(activity);
        }
    }
}
