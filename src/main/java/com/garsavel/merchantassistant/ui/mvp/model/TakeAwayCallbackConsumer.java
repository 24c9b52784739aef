/*
 * RxJava consumer that forwards either a new-order count response (index 0) or an error (any other
 * index) to TakeAwayModel, together with the captured IWaiMaiModel.Callback.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.module.business.takeaway.IWaiMaiModel;
import com.garsavel.merchantassistant.net.response.NewOrderCountForAppResp;

import io.reactivex.functions.Consumer;

public final class TakeAwayCallbackConsumer implements Consumer {
    public final int caseIndex;
    public final IWaiMaiModel.Callback callback;

    public TakeAwayCallbackConsumer(IWaiMaiModel.Callback callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final void accept(Object orders) {
        switch (caseIndex) {
            case 0:
                TakeAwayModel.handleNewOrderCount(callback, (NewOrderCountForAppResp) orders);
                break;

            // Error path: the value must be a Throwable, or the cast throws ClassCastException.
            default:
                TakeAwayModel.handleOrderError(callback, (Throwable) orders);
                break;
        }
    }
}
