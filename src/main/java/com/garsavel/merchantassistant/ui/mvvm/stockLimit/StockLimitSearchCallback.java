/*
 * Wraps two StockLimitSearchActivity callbacks as a Kotlin one-argument function: kind 0 handles a
 * goods-list state update, any other kind handles a search string.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import kotlin.jvm.functions.Function1;

public final class StockLimitSearchCallback implements Function1 {
    public final int kind;

    public final StockLimitSearchActivity activity;

    public StockLimitSearchCallback(StockLimitSearchActivity stockLimitSearchActivity, int kind) {
        super();
        this.kind = kind;
        this.activity = stockLimitSearchActivity;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is cast to the type the chosen handler takes, so a mismatched value throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return StockLimitSearchActivity$initGoodsAdapt$3.onGoodsListState(this.activity, (StockLimitViewModel.GoodsListState) object);
            default:
                return StockLimitSearchActivity.onSearchText(this.activity, (String) object);
        }
    }
}
