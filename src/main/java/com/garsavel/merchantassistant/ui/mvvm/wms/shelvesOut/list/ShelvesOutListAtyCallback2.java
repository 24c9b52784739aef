/*
 * Adapts a ShelvesOutListAty into a one-argument function. The selector, fixed when the object is
 * built, picks which ShelvesOutListScreenKt function gets the activity and the argument.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;

import kotlin.jvm.functions.Function1;

public final class ShelvesOutListAtyCallback2 implements Function1 {
    public final int selector;
    public final ShelvesOutListAty aty;

    public ShelvesOutListAtyCallback2(ShelvesOutListAty aty, int i) {
        this.selector = i;
        this.aty = aty;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 casts the argument to a ShelvesOutData.ListItem. Any other value unboxes it
        // as an Integer, so a null argument throws NullPointerException and a wrong type throws
        // ClassCastException.
        switch (selector) {
            case 0:
                return ShelvesOutListScreenKt.openGoodsDetailAction(this.aty, (ShelvesOutData.ListItem) obj);
            default:
                return ShelvesOutListScreenKt.openSearchAction(this.aty, ((Integer) obj).intValue());
        }
    }
}
