/*
 * Handles the result of the 享钱支付 payment for the SalePaymentManager held in this$0, reading and
 * writing that manager's state through its static accessors. On success it adds the paid amount,
 * recomputes the amount owed, stores the result and reports progress. On failure, and only when a
 * callback is registered, it cancels the pre-ticket, rolls back any recorded YouShu orders, then
 * reports the message.
 */
package com.garsavel.merchantassistant.module.business.payment;

import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.net.youshu.utils.YouShuUtils;
import app.util.CommonUtils;
import logging.AppLog;

class SalePaymentManager$4 implements Payment.PayCallback<PosPayssDetailBean, SaleXddPayment.XddPayResult> {
    final SalePaymentManager this$0;

    public SalePaymentManager$4(SalePaymentManager manager) {
        this.this$0 = manager;
    }

    @Override
    public void paySucceed(Payment<PosPayssDetailBean, SaleXddPayment.XddPayResult> xddPayment, SaleXddPayment.XddPayResult payResult) {
        AppLog.event("享钱支付成功，单号为：" + SalePaymentManager.getXddPayment(this.this$0).generateXddOrderNo());
        // Paid grows by the result's amount via CommonUtils.add2, and owed is then recomputed from
        // the total and the new paid value.
        SalePaymentManager.setPaidAmt(this.this$0, CommonUtils.add2(SalePaymentManager.getPaidAmt(this.this$0), payResult.getPayAmt()));
        SalePaymentManager.setOweAmt(this.this$0, SalePaymentManager.calcOweAmt(this.this$0, SalePaymentManager.getTotalAmt(this.this$0), SalePaymentManager.getPaidAmt(this.this$0)));
        SalePaymentManager.setXddPayResult(this.this$0, payResult);
        if (SalePaymentManager.getCallBack(this.this$0) != null) {
            SalePaymentManager.getCallBack(this.this$0).paying(this.this$0, SalePaymentManager.getXddPayment(this.this$0), SalePaymentManager.getPaidAmt(this.this$0), SalePaymentManager.getOweAmt(this.this$0));
        }

        // nothing left to pay: finish the sale
        if (SalePaymentManager.getOweAmt(this.this$0) == 0.0D) {
            // The sale completes only when owed is exactly 0.0; otherwise other tenders must cover
            // the rest.
            SalePaymentManager.completePay(this.this$0, payResult.getReq());
        }

    }

    @Override
    public void payFailed(Payment xddPayment, String msg) {
        // With no callback registered, a failure leaves the pre-ticket and the rollback orders
        // untouched.
        if (SalePaymentManager.getCallBack(this.this$0) != null) {
            if (SalePaymentManager.getPreTicketHandler(this.this$0) != null) {
                SalePaymentManager.getPreTicketHandler(this.this$0).cancelPreTicket();
            }

            if (!SalePaymentManager.getRollBackOrders(this.this$0).isEmpty()) {
                YouShuUtils.rollBack(SalePaymentManager.getBaseView(this.this$0).getActivity(), SalePaymentManager.getRollBackOrders(this.this$0), SalePaymentManager.getRollBackInfo(this.this$0), () -> null);
            }

            SalePaymentManager.getCallBack(this.this$0).payFailed(this.this$0, msg);
        }

    }
}
