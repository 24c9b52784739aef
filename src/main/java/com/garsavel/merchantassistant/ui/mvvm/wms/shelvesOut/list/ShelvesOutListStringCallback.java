/*
 * Wraps another Function1 so that a String argument is routed through ShelvesOutListScreenKt
 * together with that callback. The selector chooses between the search-text path and the
 * header-text path.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import kotlin.jvm.functions.Function1;

public final class ShelvesOutListStringCallback implements Function1 {
    public final int selector;
    public final Function1 callback;

    public ShelvesOutListStringCallback(Function1 unaryFunction, int i) {
        this.selector = i;
        this.callback = unaryFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 takes the search path and any other value takes the header path. The String
        // is passed before the wrapped callback, and a non-String argument throws
        // ClassCastException.
        switch (selector) {
            case 0:
                Function1 unaryFunction = this.callback;
                return ShelvesOutListScreenKt.invokeWithSearchText((String) obj, unaryFunction);
            default:
                Function1 unaryFunction2 = this.callback;
                return ShelvesOutListScreenKt.invokeWithHeaderText((String) obj, unaryFunction2);
        }
    }
}
