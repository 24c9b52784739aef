/*
 * Adapts a PriceTagDiscountNewDialog to two callback interfaces. The generic callback casts its
 * argument to List and passes it on as the changed time list, and the item-delete listener
 * forwards the deleted position.
 */
package com.garsavel.merchantassistant.ui.dialog;

import java.util.List;

public final class PriceTagDiscountCallback implements com.garsavel.merchantassistant.util.Callback,
        PriceTagDiscountNewDialog.PriceTagDiscountTimeAdapter.OnItemDeleteListener {
    public final PriceTagDiscountNewDialog dialog;

    public PriceTagDiscountCallback(PriceTagDiscountNewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void callBack(Object o) {
        PriceTagDiscountNewDialog.onTimeListChanged(dialog, (List) o);
    }

    @Override
    public void onItemDelete(int position) {
        PriceTagDiscountNewDialog.onTimeItemDelete(dialog, position);
    }
}
