/*
 * Delivers the results of a goods import, goods list loading and class list loading to
 * WholesaleGoodsImportActivity through Kotlin Function1 objects.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes each call to the WholesaleGoodsImportActivity handler picked by selector.
public final class WholesaleGoodsImportInvoker implements Function1 {
    public final WholesaleGoodsImportActivity activity;
    public final int selector;

    public WholesaleGoodsImportInvoker(WholesaleGoodsImportActivity wholesaleGoodsImportActivity, int i) {
        this.selector = i;
        this.activity = wholesaleGoodsImportActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 expects a Boolean, and every other value expects a List: 1 routes it to the
        // goods list and the rest to the class list. A wrong type throws ClassCastException;
        // otherwise the handler's return value is returned.
        switch (this.selector) {
            case 0:
                return WholesaleGoodsImportActivity.onImportFinished(this.activity, (Boolean) obj);
            case 1:
                return WholesaleGoodsImportActivity.onGoodsListLoaded(this.activity, (List) obj);
            default:
                return WholesaleGoodsImportActivity.onClassListLoaded(this.activity, (List) obj);
        }
    }
}
