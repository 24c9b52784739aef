/*
 * No-argument callback for a search button. It submits the captured MutableState, Function1
 * callback and m2_2 value to either the purchase property screen's click handler (kind 0) or the
 * stock limit one (kind 1). The constructor's argument order picks the target. The mapping is the
 * opposite of PurchaseSearchComposableLambda, where callback-first means stock limit.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.m2_2;

import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSearchScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PurchaseSetSearchLambda implements Function0 {
    public final int kind;
    public final MutableState state;
    public final Function1 callback;
    public final m2_2 platformHost;

    /**
     * Callback first fixes kind 0, the purchase property handler.
     */
    public PurchaseSetSearchLambda(Function1 callback, MutableState state, m2_2 platformHost) {
        this.kind = 0;
        this.callback = callback;
        this.state = state;
        this.platformHost = platformHost;
    }

    /**
     * State first fixes kind 1, the stock limit handler.
     */
    public PurchaseSetSearchLambda(MutableState state, Function1 callback, m2_2 platformHost) {
        this.kind = 1;
        this.state = state;
        this.callback = callback;
        this.platformHost = platformHost;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: MutableState state = this.state;
                m2_2 platformHost = this.platformHost;
                return PurchaseGoodsPropertySearchScreenKt.onSearchClick(state, callback, platformHost);
            // Only kinds 0 and 1 can be stored, so this branch handles exactly the state-first
            // constructor.
            default: Function1 callback = this.callback;
                m2_2 platformHost1 = this.platformHost;
                return StockLimitSearchScreenKt.onStockLimitSearchClick(this.state, callback, platformHost1);

        }
    }
}
