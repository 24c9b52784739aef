/*
 * Observes LiveData for the order activity. Kind 0 treats each value as a Boolean finish signal,
 * and any other kind forwards the raw value to the delivery display handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import androidx.lifecycle.Observer;

public final class FreshPurchaseOrderObserver implements Observer {
    public final int kind;
    public final FreshPurchaseOrderActivity activity;

    public FreshPurchaseOrderObserver(FreshPurchaseOrderActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        if (this.kind != 0) {
            FreshPurchaseOrderActivity.onShowDelivery(this.activity, object);
        } else {
            FreshPurchaseOrderActivity.onFinishSignal(this.activity, (Boolean)object);
        }
    }
}
