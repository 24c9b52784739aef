/*
 * Routes a view click to one of three static PayActivity back handlers, chosen by the action
 * number fixed when the listener is built.
 */
package com.jalsafen.pay;

import android.view.View;

public final class PayActivityClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final PayActivity activity;

    public PayActivityClickListener(PayActivity payActivity, int i) {
        this.action = i;
        this.activity = payActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 selects the self back handler and 1 the code back handler; every other value,
        // negatives included, falls to the scan back handler.
        switch (this.action) {
            case 0:
                PayActivity.onSelfBackClick(this.activity, view);
                return;
            case 1:
                PayActivity.onCodeBackClick(this.activity, view);
                return;
            default:
                PayActivity.onScanBackClick(this.activity, view);
                return;
        }
    }
}
