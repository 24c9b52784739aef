package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import androidx.compose.runtime.b1_2;
import androidx.compose.ui.platform.m2_2;

import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSearchScreenKt;

import functional.NoArgFunction;
import functional.UnaryFunction;

/**
 * The two constructors differ only in parameter order, and that order sets kind: callback first
 * gives 0 (purchase search), state first gives 1 (stock limit search).
 */
public final class PurchaseSetSearchLambda implements NoArgFunction {
    public final int kind;
    public final b1_2 state;
    public final UnaryFunction callback;
    public final m2_2 platformHost;

    public PurchaseSetSearchLambda(UnaryFunction callback, b1_2 state, m2_2 platformHost) {
        this.kind = 0;
        this.callback = callback;
        this.state = state;
        this.platformHost = platformHost;
    }

    public PurchaseSetSearchLambda(b1_2 state, UnaryFunction callback, m2_2 platformHost) {
        this.kind = 1;
        this.state = state;
        this.callback = callback;
        this.platformHost = platformHost;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: b1_2 state = this.state;
                m2_2 platformHost = this.platformHost;
                return PurchaseGoodsPropertySearchScreenKt.onSearchClick(state, callback, platformHost);
            default: UnaryFunction callback = this.callback;
                m2_2 platformHost1 = this.platformHost;
                return StockLimitSearchScreenKt.onStockLimitSearchClick(this.state, callback, platformHost1);

        }
    }
}
