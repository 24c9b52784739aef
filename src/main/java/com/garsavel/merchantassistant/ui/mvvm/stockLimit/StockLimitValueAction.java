package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 needs a StockLimitSetActivity target and a GoodsListState argument. Any other kind needs
 * a MutableState target and a String.
 */
public final class StockLimitValueAction implements Function1 {
    public final int kind;

    public final Object target;

    public StockLimitValueAction(Object object, int kind) {
        super();
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                return StockLimitSetActivity$initGoodsAdapt$3.onGoodsListState((StockLimitSetActivity) this.target,
                        (StockLimitViewModel.GoodsListState) object);
            default:
                return StockLimitSearchScreenKt.updateText((MutableState) this.target, (String) object);
        }
    }
}
