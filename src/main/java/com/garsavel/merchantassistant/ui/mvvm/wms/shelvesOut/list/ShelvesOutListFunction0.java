package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import kotlin.jvm.functions.Function0;

/**
 * target's type depends on kind: a BusinessSelectActivity for 0, a Function0 for 1, otherwise
 * a ShowPromptDialog event. A mismatch fails at the cast.
 */
public final class ShelvesOutListFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public ShelvesOutListFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BusinessSelectActivity.closeScreen((BusinessSelectActivity) target);
            case 1:
                return BusinessSelectScreenKt.onBackClick((Function0) target);
            default:
                return ShelvesOutListScreenKt.onPromptDismiss((ShelvesOutUIEvent.ShowPromptDialog) target);
        }
    }
}
