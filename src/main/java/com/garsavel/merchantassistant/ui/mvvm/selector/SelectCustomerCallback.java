/*
 * Adapts a SelectCustomerActivity to a Kotlin Function1 that forwards a List to the sheet or the
 * fresh special-deal method of the activity and returns that method's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SelectCustomerCallback implements Function1 {
    public final int type;
    public final SelectCustomerActivity activity;

    public SelectCustomerCallback(SelectCustomerActivity selectCustomerActivity, int i) {
        this.type = i;
        this.activity = selectCustomerActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Code 0 picks the sheet variant; every other code picks the fresh variant.
        switch (this.type) {
            case 0:
                return SelectCustomerActivity.specialDealForSheet(this.activity, (List) obj);
            default:
                return SelectCustomerActivity.specialDealForFresh(this.activity, (List) obj);
        }
    }
}
