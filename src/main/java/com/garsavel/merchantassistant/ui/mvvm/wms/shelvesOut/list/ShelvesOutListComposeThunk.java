package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.b1_2;
import androidx.compose.ui.platform.m2_2;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;

import functional.NoArgFunction;
import functional.UnaryFunction;

import kotlinx.coroutines.v;

/**
 * The two slots are untyped, so nothing checks them when the thunk is built. Each case casts first
 * and second to its own types, and a mismatch throws ClassCastException only when invoke runs.
 */
public final class ShelvesOutListComposeThunk implements NoArgFunction {
    public final int selector;
    public final Object first;
    public final Object second;

    public ShelvesOutListComposeThunk(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ShelvesOutListScreenKt.invokeWithPageNumber((UnaryFunction) this.first, (a1_2) this.second);
            case 1:
                return ShelvesOutListScreenKt.launchAndClearList((v) this.first, (b1_2) this.second);
            case 2:
                return ShelvesOutListScreenKt.clearFocusAndInvoke((m2_2) this.first, (NoArgFunction) this.second);
            default:
                // Every selector above 2 lands here, so such instances must carry a UnaryFunction
                // and a ListItem.
                return ShelvesOutListScreenKt.invokeWithItem((UnaryFunction) this.first, (ShelvesOutData.ListItem) this.second);
        }
    }
}
