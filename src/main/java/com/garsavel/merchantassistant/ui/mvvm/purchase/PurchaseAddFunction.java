/*
 * Routes single values into PurchaseAddActivity as a Kotlin Function1: an EditText, a TextView, a
 * Boolean reload result or a phone-number search list, each to its own static handler. The type
 * given at construction fixes both the route and the cast.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase;

import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public final class PurchaseAddFunction implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final PurchaseAddActivity activity;

    public PurchaseAddFunction(PurchaseAddActivity purchaseAddActivity, int i) {
        this.type = i;
        this.activity = purchaseAddActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Types 0, 1 and 2 are matched explicitly; 3 and any other value cast the argument to List
        // for searchPhoneNo$lambda$2.
        switch (this.type) {
            case 0:
                return PurchaseAddActivity.onOuterBillStateForChange$lambda$8(this.activity, (EditText) obj);
            case 1:
                return PurchaseAddActivity.showPhoneDialog$lambda$15(this.activity, (TextView) obj);
            case 2:
                return PurchaseAddActivity.onReloadData$lambda$14(this.activity, (Boolean) obj);
            default:
                return PurchaseAddActivity.searchPhoneNo$lambda$2(this.activity, (List) obj);
        }
    }
}
