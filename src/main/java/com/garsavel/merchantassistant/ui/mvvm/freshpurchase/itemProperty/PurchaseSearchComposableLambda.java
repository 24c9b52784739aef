/*
 * Content lambda for a search text field. It forwards a captured MutableState, a Function1
 * callback and two ints, plus the Composer and int supplied at call time, to either the purchase
 * property or the stock limit field composable. The two constructors take the same types in a
 * different order, and that order alone decides the target.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSearchScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class PurchaseSearchComposableLambda implements Function2 {
    public final int kind;
    public final MutableState state;
    public final Function1 callback;
    public final int width;
    public final int height;

    /**
     * Putting the callback first selects kind 1, the stock limit field.
     */
    public PurchaseSearchComposableLambda(Function1 callback, MutableState state, int width, int height) {
        this.kind = 1;
        this.callback = callback;
        this.state = state;
        this.width = width;
        this.height = height;
    }

    /**
     * Putting the state first selects kind 0, the purchase property search field.
     */
    public PurchaseSearchComposableLambda(MutableState state, Function1 callback, int width, int height) {
        kind = 0;
        this.state = state;
        this.callback = callback;

        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composerValue, Object p1) {
        switch (kind) {
            case 0: int p1Value = (int) p1;
                Composer composer = (Composer) composerValue;
                return PurchaseGoodsPropertySearchScreenKt.searchFieldContent(state, callback, width, height, composer, p1Value);
            // Only kinds 0 and 1 can be stored, so this branch serves exactly the callback-first
            // constructor.
            default: Composer composer2 = (Composer) composerValue;
                int p1Value2 = (int) p1;
                return StockLimitSearchScreenKt.stockLimitSearchFieldContent(state, callback, width, height, composer2, p1Value2);

        }

    }
}
