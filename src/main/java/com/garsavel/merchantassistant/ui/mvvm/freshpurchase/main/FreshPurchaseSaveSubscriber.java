/*
 * Pairs the two halves of an export for FreshPurchaseListActivity$10. subscribe runs
 * exportTotalExcel with the captured bill and supplier numbers and the RxJava emitter. onNext then
 * hands the emitted Boolean, with the same two numbers, to shareExportedFile.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

public final class FreshPurchaseSaveSubscriber implements io.reactivex.ObservableOnSubscribe, OnSuccessListener {
    public final FreshPurchaseListActivity$10 owner;
    public final String billNo, supNo;
    public FreshPurchaseSaveSubscriber(FreshPurchaseListActivity$10 owner, String billNo, String supNo) {
        this.owner = owner;
        this.billNo = billNo;
        this.supNo = supNo;
    }
    @Override
    public void onNext(Object value) {
        FreshPurchaseListActivity$10.shareExportedFile(owner, billNo, supNo, (Boolean) value);
    }
    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        FreshPurchaseListActivity$10.exportTotalExcel(owner, billNo, supNo, emitter);
    }
}
