/*
 * Wraps a no-argument call whose target the selector chooses. Two untyped operands are stored at
 * construction and cast inside invoke to the types that case needs before they go to
 * ShelvesOutListScreenKt.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.m2_2;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.v;

public final class ShelvesOutListComposeThunk implements Function0 {
    public final int selector;
    /**
     * first and second carry no type, so the creator must pair each selector with matching
     * objects. A mismatch is not caught at construction and throws ClassCastException only when
     * invoke runs.
     */
    public final Object first;
    public final Object second;

    public ShelvesOutListComposeThunk(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        // Selectors 0, 1 and 2 each fix one pairing: a Function1 with an a1_2, a v with a
        // MutableState, or an m2_2 with a Function0.
        switch (selector) {
            case 0:
                return ShelvesOutListScreenKt.invokeWithPageNumber((Function1) this.first, (a1_2) this.second);
            case 1:
                return ShelvesOutListScreenKt.launchAndClearList((v) this.first, (MutableState) this.second);
            case 2:
                return ShelvesOutListScreenKt.clearFocusAndInvoke((m2_2) this.first, (Function0) this.second);
            default:
                // Every selector above 2 lands here, so such instances must carry a Function1
                // and a ListItem.
                return ShelvesOutListScreenKt.invokeWithItem((Function1) this.first, (ShelvesOutData.ListItem) this.second);
        }
    }
}
