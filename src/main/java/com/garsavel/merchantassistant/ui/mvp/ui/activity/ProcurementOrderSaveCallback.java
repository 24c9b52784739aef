/*
 * Forwards a save-success notice and an RxJava consumer value to the owner object's static
 * handlers.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import io.reactivex.functions.Consumer;

public final class ProcurementOrderSaveCallback implements SaveListener, Consumer {
    public final ProcurementOrderDetailActivity$4 owner;

    public ProcurementOrderSaveCallback(ProcurementOrderDetailActivity$4 owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object obj) {
        // The consumed value must be an Integer; any other type fails the cast.
        ProcurementOrderDetailActivity$4.onCloseDialog(this.owner, (Integer) obj);
    }

    @Override
    public void onSaveSucceed() {
        ProcurementOrderDetailActivity$4.onSaveCompleted(this.owner);
    }
}
