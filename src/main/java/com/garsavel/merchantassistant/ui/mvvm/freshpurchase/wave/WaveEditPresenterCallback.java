/*
 * Result callback for FreshPurchaseWaveEditPresenter. Index 0 forwards an insert-wave response to
 * the success handler, and any other index forwards an HttpResult to the failure handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.InsertFreashPrBillWaveResponse;

import kotlin.jvm.functions.Function1;

// Shared result lambda for FreshPurchaseWaveEditPresenter; the index selects the handler.
public final class WaveEditPresenterCallback implements Function1 {

    public final int dispatchIndex;
    public final FreshPurchaseWaveEditPresenter presenter;

    public WaveEditPresenterCallback(FreshPurchaseWaveEditPresenter presenter, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object arg) {
        // Pairing an index with the wrong argument type throws ClassCastException here, before the
        // handler is ever reached.
        switch (dispatchIndex) {
            case 0: return FreshPurchaseWaveEditPresenter.handleSaveWaveSuccess(presenter, (InsertFreashPrBillWaveResponse) arg);
            default: return FreshPurchaseWaveEditPresenter.handleSaveWaveFailure(presenter, (HttpResult) arg);
        }
    }
}
