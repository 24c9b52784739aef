/*
 * Carries a presenter and an order number into two stream callbacks. accept handles each Long
 * value, and onNext handles a sheet-generation check response, both for the same order.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.net.request.PollingCheckGenerateSheetResponse;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

public final class FreshPurchasePollingCallback implements io.reactivex.functions.Consumer, OnSuccessListener {
    public final FreshPurchasePresenter presenter;
    /**
     * Shared by both methods, so the Long values and the response are always tied to this one
     * order number.
     */
    public final String orderNo;

    public FreshPurchasePollingCallback(FreshPurchasePresenter freshPurchasePresenter, String str) {
        this.presenter = freshPurchasePresenter;
        this.orderNo = str;
    }

    @Override
    public void accept(Object obj) {
        FreshPurchasePresenter.lambda$null$11(this.presenter, this.orderNo, (Long)obj);
    }

    @Override
    public void onNext(Object obj) {
        FreshPurchasePresenter.lambda$null$10(this.presenter, this.orderNo, (PollingCheckGenerateSheetResponse)obj);
    }
}
