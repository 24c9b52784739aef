/*
 * Adapts the app's Callback interface so a List result can be passed, together with a captured
 * text and an outer callback, to one of three procurement presenter helpers chosen by kind.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.util.Callback;

import java.util.List;

public final class ProcurementDetailCallback implements Callback {
    public final int kind;
    public final Callback callback;
    public final String text;

    public ProcurementDetailCallback(String str, Callback callback, int i) {
        this.kind = i;
        this.text = str;
        this.callback = callback;
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public final void callBack(Object obj) {
        // The cast happens before kind is checked, so every kind needs a List argument.
        List list = (List) obj;
        int i = this.kind;
        if (i == 0) {
            ProcurementOrderDetailPresenter.onSupplierChecked(this.text, this.callback, list);
        } else if (i != 1) {
            PurchaseReturnDetailPresenter.matchSupplier(this.text, this.callback, list);
        } else {
            ProcurementStorageDetailPresenter.verifySupplier(this.text, this.callback, list);
        }
    }
}
