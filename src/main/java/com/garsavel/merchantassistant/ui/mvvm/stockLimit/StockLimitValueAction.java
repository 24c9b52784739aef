package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import androidx.compose.runtime.b1_2;

import functional.UnaryFunction;

/**
 * Kind 0 needs a StockLimitSetActivity target and a GoodsListState argument. Any other kind needs
 * a b1_2 target and a String.
 */
public final class StockLimitValueAction implements UnaryFunction {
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
                return StockLimitSearchScreenKt.updateText((b1_2) this.target, (String) object);
        }
    }
}
