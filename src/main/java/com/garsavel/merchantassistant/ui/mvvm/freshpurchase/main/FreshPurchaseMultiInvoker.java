/*
 * Serves two unrelated Kotlin one-argument functions through generic first and second slots. Kind
 * 0 calls the list presenter's goods Excel-file handler with a String and a List. Any other kind
 * calls the order activity's multiple-customer handler with the activity and an h0_2 value.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import java.util.List;

public final class FreshPurchaseMultiInvoker implements kotlin.jvm.functions.Function1 {
    public final Object first;
    public final int kind;
    public final Object second;

    public FreshPurchaseMultiInvoker(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind != 0) {
            // Both branches cast the incoming argument to List.
            return FreshPurchaseOrderActivity.lambda$onMultipleCustomerClick$4((FreshPurchaseOrderActivity) this.first, (androidx.fragment.app.h0_2) this.second, (List) obj);
        }
        return FreshPurchaseListPresenter.lambda$buildGoodsExcelFile$2((String) this.first, (List) this.second, (List) obj);
    }
}
