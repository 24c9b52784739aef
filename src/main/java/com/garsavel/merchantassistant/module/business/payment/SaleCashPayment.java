/*
 * Represents a cash tender for a sale. pay() does no device or network work: it logs the amount
 * and reports success with Boolean.TRUE at once. getPayWayBean() turns the payment into a
 * PosPayssDetailBean detail row for the sheet.
 */
package com.garsavel.merchantassistant.module.business.payment;

import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import logging.AppLog;

public class SaleCashPayment extends Payment<PosPayssDetailBean, Boolean> {

    private String payWay;
    private String payName;

    /**
     * payWay and payName are copied only when payBean is non-null; otherwise they stay null and
     * the detail row carries null for both.
     */
    public SaleCashPayment(String sheetNo, PayBean payBean) {
        super(payBean, sheetNo);
        if (payBean != null) {
            payWay = payBean.getPayWay();
            payName = payBean.getPayName();
        }
    }

    @Override
    public void pay(PayCallback<PosPayssDetailBean, Boolean> callback) {
        AppLog.info("现金支付 payAmt:" + getPayAmt());
        if (callback != null) {
            callback.paySucceed(this, Boolean.TRUE);
        }
    }

    @Override
    public PosPayssDetailBean getPayWayBean() {
        // Amount and sheet number come from the base Payment; coin, sell way and pay type are
        // fixed values for every cash row.
        PosPayssDetailBean payWayBean = new PosPayssDetailBean();
        payWayBean.setPayAmt(getPayAmt());
        payWayBean.setSheetNo(getSheetNo());
        payWayBean.setCoinNo("RMB");
        payWayBean.setPayWay(payWay);
        payWayBean.setPayName(payName);
        payWayBean.setSellWay("A");
        payWayBean.setPayType(5);
        return payWayBean;
    }
}
