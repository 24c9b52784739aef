/*
 * Wraps a captured list as a Function1 and forwards it, with invoke()'s argument, to list helpers
 * on four classes chosen by an int. Cases 0 and 1 expect a List argument; the others expect an
 * Integer.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.ext.BaseOrderDetailAtyExtKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FreshWeighDetailListFunction implements Function1 {

    // selects which method invoke() forwards to
    public final int switching_field;
    public final List collector;

    public FreshWeighDetailListFunction(List list, int i10) {
        this.switching_field = i10;
        this.collector = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return FreshWeighPurchaseDetailViewModel.filterListByArea(this.collector, (List) obj);
            case 1:
                return GenerateFreshPurchaseInStorageModel.collectWithDetails(this.collector, (List) obj);
            case 2:
                // Cases 2 and 3 pass the Integer before the captured list, while the default
                // passes the list first; keep that order when changing these calls.
                return ShelvesQuickInventoryScreenKt.getItemAt((Integer) obj, this.collector);
            case 3:
                return ShelvesQuickInventoryScreenKt.isItemNotAudited((Integer) obj, this.collector);
            // Any selector other than 0 to 3 reaches mapToListObservable.
            default:
                return BaseOrderDetailAtyExtKt.mapToListObservable(this.collector, (Integer) obj);
        }
    }
}
