/*
 * Pairs the payment screen with the PaymentBean of the payment in progress and serves two
 * callbacks. These are a dialog confirmation carrying a Double and a network success carrying the
 * return-amount response. No mode is kept, and each callback always calls the same static handler
 * with the bean.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.bean.PaymentBean;
import com.garsavel.merchantassistant.net.response.GetZtSystemRetamountResponse;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.Callback;

public final class PaymentCallbacks implements Callback, OnSuccessListener {
    public final PaymentActivity activity;
    public final PaymentBean bean;

    public PaymentCallbacks(PaymentActivity activity, PaymentBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void confirm(Object o) {
        // The confirmed value is cast to Double, so the dialog must deliver a Double.
        PaymentActivity.onDiscountConfirm(activity, bean, (Double) o);
    }

    @Override
    public void onNext(Object o) {
        // The success payload is cast to GetZtSystemRetamountResponse before being handed over
        // with the bean.
        PaymentActivity.onReturnRetAmount(activity, bean, (GetZtSystemRetamountResponse) o);
    }
}
