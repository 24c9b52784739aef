/*
 * Represents a whole-order discount (整单折让) as a payment line. pay succeeds immediately with TRUE.
 * getPayWayBean yields a detail bean flagged as a discount, carrying the PayBean's way and name
 * and the caller's sell way, with pay type 0.
 */
package com.garsavel.merchantassistant.module.business.payment;

import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;

import logging.AppLog;

public class DiscountPayment extends Payment<PosPayssDetailBean, Boolean> {

    private String payWay;
    private String payName;
    private final String sellWay;

    /**
     * Way and name are copied once here and stay null if payBean is null, while sellWay is kept as
     * given, null included.
     */
    public DiscountPayment(String sheetNo, PayBean payBean, String sellWay) {
        super(payBean, sheetNo);
        if (payBean != null) {
            this.payWay = payBean.getPayWay();
            this.payName = payBean.getPayName();
        }
        this.sellWay = sellWay;
    }

    @Override
    public void pay(@Nullable PayCallback<PosPayssDetailBean, Boolean> callback) {
        AppLog.log("整单折让 payAmt:" + getPayAmt());
        if (callback != null) {
            callback.paySucceed(this, Boolean.TRUE);
        }
    }

    @Override
    public PosPayssDetailBean getPayWayBean() {

        PosPayssDetailBean posPayss = new PosPayssDetailBean();
        posPayss.setIsDiscount(true);
        posPayss.setPayAmt(getPayAmt());
        posPayss.setSheetNo(getSheetNo());
        posPayss.setCoinNo("RMB");
        posPayss.setPayWay(payWay);
        posPayss.setPayName(payName);
        posPayss.setSellWay(sellWay);
        posPayss.setPayType(0);
        return posPayss;
    }
}
