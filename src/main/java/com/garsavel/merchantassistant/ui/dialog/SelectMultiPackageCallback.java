/*
 * Serves as both the network success listener and the delivery-price callback for
 * SelectMultiPackageDialog, bound to a dialog and a list captured at construction. onNext() always
 * hands the loaded BaseData1 to onSpecificationLoaded, ignoring kind. onDone() uses kind to choose
 * how the list replaces the adapter data.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.helper.ShopCartHelper;

import java.util.List;

public final class SelectMultiPackageCallback implements OnSuccessListener, ShopCartHelper.OnDeliveryPriceCallback {
    // selects which handler onDone() forwards to
    public final int kind;
    public final SelectMultiPackageDialog dialog;
    public final List list;

    public SelectMultiPackageCallback(SelectMultiPackageDialog selectMultiPackageDialog, List list, int i) {
        this.kind = i;
        this.dialog = selectMultiPackageDialog;
        this.list = list;
    }

    @Override
    public final void onDone() {
        switch (this.kind) {
            case 1:
                SelectMultiPackageDialog.replaceAdapterDataForUnits(this.dialog, this.list);
                return;
            // Kind 1 takes the units path; 0 and any other value take the delivery path.
            default:
                SelectMultiPackageDialog.replaceAdapterDataForDelivery(this.dialog, this.list);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        SelectMultiPackageDialog.onSpecificationLoaded(this.dialog, this.list, (BaseData1) obj);
    }
}
