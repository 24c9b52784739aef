/*
 * Adapts two single-argument callbacks of the cart item search screen to Kotlin's Function1. With
 * kind 0 it casts the argument to String and returns the single-select check for it. Any other
 * kind casts the argument to DetailBean and passes the updated item on.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.DetailBean;

import kotlin.jvm.functions.Function1;

public final class SearchItemFunction implements Function1 {
    public final int kind;
    public final SearchItemForShoppingCartActivity activity;

    public SearchItemFunction(SearchItemForShoppingCartActivity searchItemForShoppingCartActivity, int i) {
        this.kind = i;
        this.activity = searchItemForShoppingCartActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return SearchItemForShoppingCartActivity.checkSingleSelectFor(activity, (String) obj);
            default:
                return SearchItemForShoppingCartActivity.onItemBeanUpdated(activity, (DetailBean) obj);
        }
    }
}
