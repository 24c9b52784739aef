/*
 * Wraps either a list presenter's bill-status handler (kind 0) or an order model handler (kind 1)
 * as a Kotlin one-argument function. The constructor used fixes the kind. The two constructors
 * take their name and value arguments in different orders, so callers must check which one they
 * call.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import java.util.List;

public final class FreshPurchaseOrderModelInvoker implements kotlin.jvm.functions.Function1 {
    public final String name;
    public final int kind;
    public final Object target;
    /**
     * A String under the presenter constructor and a List under the model constructor. invoke
     * casts it to match.
     */
    public final Object value;

    public FreshPurchaseOrderModelInvoker(FreshPurchaseListPresenter presenter, String name, String value) {
        this.kind = 0;
        this.target = presenter;
        this.name = name;
        this.value = value;
    }

    public FreshPurchaseOrderModelInvoker(FreshPurchaseOrderFreshPurchaseModel model, List value, String name) {
        this.kind = 1;
        this.target = model;
        this.value = value;
        this.name = name;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                return FreshPurchaseListPresenter.lambda$fetchFreshPrBillStatus$2((FreshPurchaseListPresenter) this.target, this.name, (String) this.value, (String) object);
            // Reached by kind 1. The incoming argument is cast to List here and to String in the
            // other branch.
            default:
                return FreshPurchaseOrderFreshPurchaseModel.lambda$null$5((FreshPurchaseOrderFreshPurchaseModel) this.target, (List) this.value, this.name, (List) object);
        }
    }
}
