/*
 * Binds a MutableState into a one-argument function. The selector picks the
 * ShelvesOutDetailScreenKt handler that receives the state and the argument.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.s_2;

import kotlin.jvm.functions.Function1;

public final class ShelvesOutDetailComposeCallback implements Function1 {
    public final int selector;
    public final MutableState state;

    public ShelvesOutDetailComposeCallback(MutableState state, int i) {
        this.selector = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 casts the argument to s_2. Any other value casts it to String, and a mismatch
        // throws ClassCastException.
        switch (selector) {
            case 0:
                return ShelvesOutDetailScreenKt.onFocusChanged(this.state, (s_2) obj);
            default:
                return ShelvesOutDetailScreenKt.setInputNumber(this.state, (String) obj);
        }
    }
}
