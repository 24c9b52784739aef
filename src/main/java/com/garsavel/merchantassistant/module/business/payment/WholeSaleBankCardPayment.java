/*
 * Builds a wholesale payment request for a bank card. pay() only logs the amount and the rounding
 * amount, then reports success with the pay amount. getPayWayBean() creates a new
 * WholeSalePosPayssReq with pay way "C", the amount as text and the rounding amount formatted to 4
 * decimals, plus the operator, shop code and app number read at call time.
 */
package com.garsavel.merchantassistant.module.business.payment;

import com.garsavel.merchantassistant.net.request.WholeSalePosPayssReq;
import com.garsavel.merchantassistant.util.FilterBean;

import app.util.CommonUtils;

import io.reactivex.exceptions.UserSession;

import logging.AppLog;

public class WholeSaleBankCardPayment extends Payment<WholeSalePosPayssReq, Double> {

    /**
     * Only logged and sent as text; it does not change the amount passed to paySucceed.
     */
    private final double disAmount;
    private final String AppNo;

    public WholeSaleBankCardPayment(PayBean payBean, double disAmt, String app_no, String sheetNo) {
        super(payBean, sheetNo);
        this.disAmount = disAmt;
        AppNo = app_no;
    }

    @Override
    public void pay(PayCallback<WholeSalePosPayssReq, Double> callback) {
        AppLog.log("银行卡支付 应付金额amt: " + getPayAmt());
        AppLog.log("银行卡支付 抹零金额disAmount: " + disAmount);

        if (callback != null) {
            callback.paySucceed(WholeSaleBankCardPayment.this, getPayAmt());
        }
    }

    @Override
    public WholeSalePosPayssReq getPayWayBean() {
        WholeSalePosPayssReq payss = new WholeSalePosPayssReq();
        payss.setSheetNo(getSheetNo());
        payss.setPayWay("C");
        payss.setPayAmount(FilterBean.doubleToString(getPayAmt()));
        payss.setDisAmount(CommonUtils.formatDecimal(disAmount, 4));
        payss.setOperId(UserSession.getOperNo());
        payss.setBranchNo(app.defaults.AppHelper.getShopCode());
        payss.setAppNo(AppNo);

        return payss;
    }
}
