/*
 * Adapts a ShelvesOutDetailAty into a one-argument function. The selector picks which static
 * callback on the activity receives the activity and the argument.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail;

import kotlin.jvm.functions.Function1;

public final class ShelvesOutDetailAtyCallback implements Function1 {
    public final int selector;
    public final ShelvesOutDetailAty aty;

    public ShelvesOutDetailAtyCallback(ShelvesOutDetailAty shelvesOutDetailAty, int i) {
        this.selector = i;
        this.aty = shelvesOutDetailAty;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 passes the Boolean still boxed, and 1 and 2 expect a String. Any other value
        // unboxes a Boolean, so a null argument throws NullPointerException there.
        switch (selector) {
            case 0:
                return ShelvesOutDetailAty.onAllItemsOffShelf(this.aty, (Boolean) obj);
            case 1:
                return ShelvesOutDetailAty.onPutOffDone(this.aty, (String) obj);
            case 2:
                return ShelvesOutDetailAty.onGoodsItemIdResult(this.aty, (String) obj);
            default:
                return ShelvesOutDetailAty.onPutOffResult(this.aty, ((Boolean) obj).booleanValue());
        }
    }
}
