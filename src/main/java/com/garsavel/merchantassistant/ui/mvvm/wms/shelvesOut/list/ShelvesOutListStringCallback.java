package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import functional.UnaryFunction;

/**
 * Forwards text to the wrapped callback: selector 0 goes to the search handler, any other value to
 * the header handler. obj must be a String or null.
 */
public final class ShelvesOutListStringCallback implements UnaryFunction {
    public final int selector;
    public final UnaryFunction callback;

    public ShelvesOutListStringCallback(UnaryFunction unaryFunction, int i) {
        this.selector = i;
        this.callback = unaryFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                UnaryFunction unaryFunction = this.callback;
                return ShelvesOutListScreenKt.invokeWithSearchText((String) obj, unaryFunction);
            default:
                UnaryFunction unaryFunction2 = this.callback;
                return ShelvesOutListScreenKt.invokeWithHeaderText((String) obj, unaryFunction2);
        }
    }
}
