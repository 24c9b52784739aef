/*
 * The payment screen's cancel-order and back buttons share this class: kind 0 chooses cancel and
 * any other value chooses back.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

// PaymentActivity button click listeners.
public final class PaymentClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentActivity activity;

    public PaymentClickListener(PaymentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PaymentActivity.onCancelOrderClick(activity, view);
                return;
            // Any nonzero kind, negatives included, is handled as back.
            default:
                PaymentActivity.onBackClick(activity, view);
                return;
        }
    }
}
