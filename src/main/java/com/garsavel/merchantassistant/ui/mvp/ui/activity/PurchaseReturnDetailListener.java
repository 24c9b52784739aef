/*
 * Forwards a reactive value and a save-success signal to two static handlers on
 * PurchaseReturnDetailActivity$4. The accepted value must be an Integer.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public final class PurchaseReturnDetailListener implements io.reactivex.functions.Consumer, SaveListener {
    public final PurchaseReturnDetailActivity$4 aty;

    public PurchaseReturnDetailListener(PurchaseReturnDetailActivity$4 callback) {
        this.aty = callback;
    }

    @Override
    public void accept(Object o) {
        PurchaseReturnDetailActivity$4.handleChoice(this.aty, (Integer) o);
    }

    @Override // com.garsavel.merchantassistant.ui.mvp.ui.activity.SaveListener
    public void onSaveSucceed() {
        PurchaseReturnDetailActivity$4.handleSaveSucceed(this.aty);
    }
}
