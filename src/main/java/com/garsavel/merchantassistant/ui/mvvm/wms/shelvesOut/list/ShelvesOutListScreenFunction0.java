package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import functional.NoArgFunction;
import functional.UnaryFunction;

/**
 * Both kinds pass the same UnaryFunction on; kind 0 is the first tab and any other value the
 * second.
 */
public final class ShelvesOutListScreenFunction0 implements NoArgFunction {
    public final int kind;
    public final UnaryFunction target;

    public ShelvesOutListScreenFunction0(UnaryFunction target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ShelvesOutListScreenKt.onFirstTabClick(target);
            default:
                return ShelvesOutListScreenKt.onSecondTabClick(target);
        }
    }
}
