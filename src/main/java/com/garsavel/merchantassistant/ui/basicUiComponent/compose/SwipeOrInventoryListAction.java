/*
 * Both branches pass the same two captures in the same order, the v first and the MutableState
 * second, and return the target's result directly.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.MutableState;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.v;

/**
 * No-argument action over a captured v and MutableState. Case 0 calls into SwipeItemKt, and any other
 * value calls clearSelectedFilters in ShelvesInventoryListScreenKt.
 */
public final class SwipeOrInventoryListAction implements Function0 {
    public final int switching_field;
    public final v $state$inline$iv;
    public final MutableState $value;

    /**
     * i becomes switching_field. 0 selects the SwipeItemKt call, and every other value, negatives
     * included, selects clearSelectedFilters$lambda$0.
     */
    public SwipeOrInventoryListAction(v $state, MutableState value, int i) {
        this.switching_field = i;
        this.$state$inline$iv = $state;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return SwipeItemKt.rememberLaunchedCloseOpened$lambda$0$lambda$1(this.$state$inline$iv, this.$value);
            default:
                return ShelvesInventoryListScreenKt.clearSelectedFilters$lambda$0(this.$state$inline$iv, this.$value);
        }
    }
}
