/*
 * Handles the confirm action of the member info dialog on the payment screen. The activity, dialog
 * and payment bean captured at construction are passed along with the two confirmed amounts.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.bean.PaymentBean;
import com.garsavel.merchantassistant.ui.dialog.VipInfoDialog;

public final class PaymentVipInfoCallback implements VipInfoDialog.VipInfoCall {
    // Selects which handler the confirmation is forwarded to.
    public final int index;
    public final PaymentActivity activity;
    public final VipInfoDialog dialog;
    public final PaymentBean bean;

    public PaymentVipInfoCallback(PaymentActivity paymentActivity, VipInfoDialog vipInfoDialog, PaymentBean paymentBean, int index) {
        this.index = index;
        this.activity = paymentActivity;
        this.dialog = vipInfoDialog;
        this.bean = paymentBean;
    }

    @Override
    public final void onConfirm(double first, double second) {
        // Index 0 runs the query confirmation. Any other index runs the return confirmation, with
        // both doubles forwarded unchanged.
        switch (this.index) {
            case 0:
                PaymentActivity.onQueryVipConfirm(this.activity, this.dialog, this.bean, first, second);
                return;
            default:
                PaymentActivity.onReturnVipConfirm(this.activity, this.dialog, this.bean, first, second);
                return;
        }
    }
}
