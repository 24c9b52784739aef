/*
 * Bundles several RxJava roles and two callback roles for FreshPurchasePresenter into one class
 * keyed by an action code. onNext selects a handler by code. callBack, subscribe, accept and apply
 * each forward to one fixed presenter method whatever the code is.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.net.response.GetFreashPrBillResp;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.util.Callback;

import java.util.List;

// Forwards presenter callbacks to the handler selected by action.
public final class FreshPurchasePresenterListener implements Callback, OnSuccessListener, io.reactivex.ObservableOnSubscribe, io.reactivex.functions.Consumer, io.reactivex.functions.Function{
    public final int action;
    public final FreshPurchasePresenter presenter;

    public FreshPurchasePresenterListener(FreshPurchasePresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // The default is listed first but still applies only to codes other than 2, 3 and 4; for
        // example, code 0 or 1 delivers a GetFreashPrBillResp to onBillNext.
        switch (action) {
            default:
                FreshPurchasePresenter.onBillNext(presenter, (GetFreashPrBillResp) o);
                break;
            case 2:
                FreshPurchasePresenter.onListNextAction2(presenter, (List) o);
                break;
            case 3:
                FreshPurchasePresenter.onListNextAction3(presenter, (List) o);
                break;
            case 4:
                FreshPurchasePresenter.onBillStatusNext(presenter, (GetFreashPrBillStatusResp) o);
                break;
        }
    }

    @Override
    public void callBack(Object o) {
        // The object must be an androidx ActivityResult, or the cast throws ClassCastException.
        FreshPurchasePresenter.onCallbackResult(presenter, (androidx.activity.result.ActivityResult) o);
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        // Hands the emitter to the presenter, which is then responsible for emitting items and
        // completing the stream.
        FreshPurchasePresenter.subscribeEmitter(presenter, emitter);
    }

    @Override
    public void accept(Object o) {
        // Used as an error consumer: the value must be a Throwable.
        FreshPurchasePresenter.onError(presenter, (Throwable) o);
    }

    @Override
    public Object apply(Object o) {
        // Maps a String through the presenter and returns whatever object the presenter produces.
        return FreshPurchasePresenter.applyString(presenter, (String) o);
    }
}
