package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.b1_2;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;

import functional.NoArgFunction;

import kotlinx.coroutines.v;

/**
 * No-argument action over a captured v and b1_2. Case 0 calls into SwipeItemKt, and any other
 * value calls clearSelectedFilters in ShelvesInventoryListScreenKt.
 */
public final class SwipeOrInventoryListAction implements NoArgFunction {
    public final int switching_field;
    public final v $state$inline$iv;
    public final b1_2 $value;

    public SwipeOrInventoryListAction(v $state, b1_2 value, int i) {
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
