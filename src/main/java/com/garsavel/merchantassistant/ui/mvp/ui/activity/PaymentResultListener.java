/*
 * Activity-result callback for the payment screen that carries the current PaymentBean. Mode
 * selects between the member-info and member-login result handlers.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;

import com.garsavel.merchantassistant.bean.PaymentBean;
import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class PaymentResultListener implements ActivityResultCallback {
    public final PaymentActivity activity;
    public final PaymentBean bean;
    public final int mode;

    public PaymentResultListener(PaymentActivity activity, PaymentBean paymentBean, int i) {
        this.mode = i;
        this.activity = activity;
        this.bean = paymentBean;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Mode 0 goes to onVipInfoResult and any other value to loginVipResult. The request code,
        // result code and Intent are passed through unchanged.
        switch (mode) {
            case 0:
                PaymentActivity.onVipInfoResult(activity, bean, i, i2, intent);
                break;
            default:
                PaymentActivity.loginVipResult(activity, bean, i, i2, intent);
                break;
        }
    }
}
