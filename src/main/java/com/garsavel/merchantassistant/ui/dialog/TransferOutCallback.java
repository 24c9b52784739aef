/*
 * Collects four TransferOutDialog callbacks in one object: an updated price, a selected package
 * unit, a usable stock response and an RxJava Disposable. The first three go to static apply
 * handlers on the dialog, and the Disposable goes to addDispose. There is no type field, so each
 * interface method always takes the same path.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.mvp.model.GetUsableStockResponse;

public final class TransferOutCallback implements MorePackagDialog.CallBack, io.reactivex.functions.Consumer, OnSuccessListener, TransferOutDialog.PriceUpdateCallback {
    public final TransferOutDialog dialog;

    public TransferOutCallback(TransferOutDialog transferOutDialog) {
        this.dialog = transferOutDialog;
    }

    @Override
    public void onPriceUpdated(double price) {
        TransferOutDialog.applyUpdatedPrice(this.dialog, price);
    }

    @Override
    public void select(ItemUnit itemUnit) {
        TransferOutDialog.applySelectedUnit(this.dialog, itemUnit);
    }

    @Override
    public void onNext(Object response) {
        // The OnSuccessListener method receives Object, so this cast is the only check that the
        // response is a GetUsableStockResponse.
        TransferOutDialog.applyUsableStock(this.dialog, (GetUsableStockResponse) response);
    }

    @Override
    public void accept(Object disposable) {
        this.dialog.addDispose((io.reactivex.disposables.Disposable) disposable);
    }
}
