/*
 * Records a wholesale sale settled through an Xdd order. pay() only logs and reports success with
 * true. getPayWayBean() builds a new WholeSalePosPayssReq with pay way "A", the amount, the
 * rounding amount to 4 decimals, and the operator, shop and app number. It also sets the Xdd order
 * number with order type "0".
 */
package com.garsavel.merchantassistant.module.business.payment;

import com.garsavel.merchantassistant.net.request.WholeSalePosPayssReq;
import com.garsavel.merchantassistant.util.FilterBean;

import app.util.CommonUtils;

import io.reactivex.exceptions.UserSession;

import logging.AppLog;

public class WholeSaleXddPayment extends Payment<WholeSalePosPayssReq, Boolean> {

    /**
     * Returned by getXddOrderNo and sent as the request's Xq order number; the constructor takes
     * it as its last argument.
     */
    private final String xddOrderNo;
    private final double disAmount;
    private final String AppNo;

    public WholeSaleXddPayment(PayBean payBean, double disAmt, String apNo, String sheetNo, String orderNo) {
        super(payBean, sheetNo);
        this.xddOrderNo = orderNo;
        this.disAmount = disAmt;
        AppNo = apNo;
    }

    public String getXddOrderNo() {

        return xddOrderNo;
    }

    @Override
    public void pay(PayCallback<WholeSalePosPayssReq, Boolean> callback) {
        AppLog.log("享钱支付 payAmt:" + getPayAmt());

        if (callback != null) {
            callback.paySucceed(WholeSaleXddPayment.this, true);
        }
    }

    @Override
    public WholeSalePosPayssReq getPayWayBean() {
        WholeSalePosPayssReq posPayssReq = new WholeSalePosPayssReq();
        posPayssReq.setSheetNo(getSheetNo());
        posPayssReq.setPayWay("A");
        posPayssReq.setPayAmount(FilterBean.doubleToString(getPayAmt()));
        posPayssReq.setDisAmount(CommonUtils.formatDecimal(disAmount, 4));
        posPayssReq.setOperId(UserSession.getOperNo());
        posPayssReq.setBranchNo(app.defaults.AppHelper.getShopCode());
        posPayssReq.setAppNo(AppNo);

        posPayssReq.setXqOrderNo(xddOrderNo);
        posPayssReq.setXqOrderType("0");

        return posPayssReq;
    }
}
