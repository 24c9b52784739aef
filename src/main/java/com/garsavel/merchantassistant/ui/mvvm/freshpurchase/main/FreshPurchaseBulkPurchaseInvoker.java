/*
 * Adapts one of four bulk-purchase activity handlers to a Kotlin one-argument function, chosen by
 * kind at construction. invoke casts its argument to the type that handler expects (supplier info,
 * order button, screen state or purchaser info) and returns the handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.net.request.FreshPrSupInfo;
import com.garsavel.merchantassistant.net.request.FreshPurchaserInfo;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton;

public final class FreshPurchaseBulkPurchaseInvoker implements kotlin.jvm.functions.Function1 {
    public final FreshPurchaseBulkPurchaseAty aty;
    public final int kind;

    public FreshPurchaseBulkPurchaseInvoker(FreshPurchaseBulkPurchaseAty freshPurchaseBulkPurchaseAty, int i) {
        this.kind = i;
        this.aty = freshPurchaseBulkPurchaseAty;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 select fixed handlers. Every other value, negatives included, falls to the
        // purchaser-info handler, so the argument must then be a FreshPurchaserInfo or the cast
        // throws.
        switch (this.kind) {
            case 0:
                return FreshPurchaseBulkPurchaseAty.lambda$onActivityResult$0(this.aty, (FreshPrSupInfo) obj);
            case 1:
                return FreshPurchaseBulkPurchaseAty.lambda$onCreate$3(this.aty, (IOrderButton) obj);
            case 2:
                return FreshPurchaseBulkPurchaseAty.lambda$initDataListener$0(this.aty, (FreshPurchaseBulkPurchaseState) obj);
            default:
                return FreshPurchaseBulkPurchaseAty.lambda$onActivityResult$4(this.aty, (FreshPurchaserInfo) obj);
        }
    }
}
