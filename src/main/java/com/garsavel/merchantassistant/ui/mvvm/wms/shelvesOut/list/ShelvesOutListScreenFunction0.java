package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Both kinds pass the same Function1 on; kind 0 is the first tab and any other value the
 * second.
 */
public final class ShelvesOutListScreenFunction0 implements Function0 {
    public final int kind;
    public final Function1 target;

    public ShelvesOutListScreenFunction0(Function1 target, int kind) {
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
