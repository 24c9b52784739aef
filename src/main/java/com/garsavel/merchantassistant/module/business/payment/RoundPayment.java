/*
 * Represents a rounding amount as a payment line. pay() only logs and reports success with true.
 * getPayWayBean() builds a fresh PosPayssDetailBean from the sheet, the amount, the pay way and
 * pay name copied at construction and the sell way given by the caller, with pay type 0.
 */
package com.garsavel.merchantassistant.module.business.payment;

import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;

import logging.AppLog;

public class RoundPayment extends Payment<PosPayssDetailBean, Boolean> {
    private final String sellWay;
    private String payWay;
    private String payName;

    public RoundPayment(String sheetNo, PayBean payBean, String sellWay) {
        super(payBean, sheetNo);
        // A null payBean leaves payWay and payName null in every bean this class builds.
        if (payBean != null) {
            payWay = payBean.getPayWay();
            payName = payBean.getPayName();
        }
        this.sellWay = sellWay;
    }


    @Override
    public void pay(PayCallback<PosPayssDetailBean, Boolean> callback) {
        AppLog.log("抹零支付 payAmt:" + getPayAmt());

        if (callback != null) {
            callback.paySucceed(RoundPayment.this, true);
        }
    }

    @Override
    public PosPayssDetailBean getPayWayBean() {
        PosPayssDetailBean posPayssDetailBean = new PosPayssDetailBean();

        posPayssDetailBean.setPayAmt(getPayAmt());
        posPayssDetailBean.setSheetNo(getSheetNo());
        posPayssDetailBean.setCoinNo("RMB");
        posPayssDetailBean.setPayWay(payWay);
        posPayssDetailBean.setPayName(payName);
        posPayssDetailBean.setSellWay(sellWay);
        posPayssDetailBean.setPayType(0);

        return posPayssDetailBean;
    }
}
