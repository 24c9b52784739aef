/*
 * Keyboard action handler for a search field. When invoked with a z0_2 value, it passes the
 * captured MutableState, Function1 callback and m2_2 value together with that argument to a search
 * handler. Kind 0 uses the purchase property screen's handler and any other kind uses the stock
 * limit screen's.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import androidx.compose.foundation.text.z0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.m2_2;

import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSearchScreenKt;

import kotlin.jvm.functions.Function1;

public final class PurchaseSearchFieldLambda implements Function1 {
    public final int kind;
    public final MutableState state;
    public final Function1 callback;
    public final m2_2 platformHost;

    public PurchaseSearchFieldLambda(MutableState state, Function1 callback, m2_2 platformHost, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
        this.platformHost = platformHost;
    }

    /**
     * The argument must be a z0_2 instance; anything else fails the cast before either handler
     * runs.
     */
    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: m2_2 platformHost = this.platformHost;
                z0_2 actionScope = (z0_2) value;
                return PurchaseGoodsPropertySearchScreenKt.onKeyboardSearch(state, callback, platformHost, actionScope);
            default: m2_2 platformHost1 = this.platformHost; z0_2 actionScope2 = (z0_2) value;
                return StockLimitSearchScreenKt.onStockLimitKeyboardSearch(state, callback, platformHost1, actionScope2);

        }
    }
}
