/*
 * Implements both the pay and the return result interfaces, and the overload that gets called
 * decides the route. The four-value result treats payment as a SalePaymentManager and request as a
 * PayOrder1Req. The overload with a list treats them as a ReturnPaymentManager and a Refund1Req.
 */
package com.garsavel.merchantassistant.module.business.payment;

import com.garsavel.merchantassistant.net.request.PayOrder1Req;
import com.garsavel.merchantassistant.net.request.Refund1Req;
import com.garsavel.merchantassistant.net.request.RowBaseReq;
import com.garsavel.merchantassistant.net.youshu.utils.YouShuPayCall;
import com.garsavel.merchantassistant.net.youshu.utils.YouShuReturnCall;

import java.util.List;

public final class YouShuResultCallback implements YouShuReturnCall, YouShuPayCall {

    /**
     * Typed as Object because its real type depends on which result overload will be called. A
     * mismatch throws ClassCastException at the cast.
     */
    public final Object payment;
    public final RowBaseReq request;

    public YouShuResultCallback(Object payment, RowBaseReq request) {
        this.payment = payment;
        this.request = request;
    }

    @Override
    public void result(boolean success, String message, double score, double amount) {
        SalePaymentManager.invokePostOrderCallback((SalePaymentManager) payment, (PayOrder1Req) request, success, message, score, amount);
    }

    @Override
    public void result(boolean success, String message, double score, double amount, List list) {
        ReturnPaymentManager.callPostOrderResult((ReturnPaymentManager) payment, (Refund1Req) request, success, message, score, amount, list);
    }
}
