/*
 * Composable content lambda that renders a search bar for either the purchase property search
 * screen (kind 0) or the stock limit search screen (any other kind). The text, enabled flag, two
 * callbacks and two ints are captured once. On each invocation the Composer and the changed-flags
 * int are appended, and everything is forwarded in that same order.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSearchScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PurchaseSearchComposable implements Function2 {
    public final int height;
    public final int kind;
    public final int width;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onChange;


    public PurchaseSearchComposable(String text, boolean enabled, Function0 onClick, Function0 onChange, int width, int height, int kind) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onChange = onChange;
        this.width = width;
        this.height = height;
    }

    /**
     * p1 is unboxed to int, so a null argument throws NullPointerException before either target
     * runs.
     */
    @Override
    public final Object invoke(Object composerValue, Object p1) {
        switch (kind) {
            case 0: return PurchaseGoodsPropertySearchScreenKt.searchBarContent(text, enabled, onClick, onChange, width, height, (Composer) composerValue, (int) p1);
            default: return StockLimitSearchScreenKt.stockLimitSearchBarContent(text, enabled, onClick, onChange, width, height, (Composer) composerValue, (int) p1);
        }
    }
}
