/*
 * Records a points payment (积分支付). pay reports success straight away with TRUE. getPayWayBean
 * builds the detail bean from the way and name copied from the PayBean plus the caller's sell way.
 */
package com.garsavel.merchantassistant.module.business.payment;

import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;

import logging.AppLog;

public class IntegralPayment extends Payment<PosPayssDetailBean, Boolean> {

    private String payWay;
    private String payName;
    private final String sellWay;

    /**
     * Way and name remain null when payBean is null.
     */
    public IntegralPayment(String sheetNo, PayBean payBean, String sellWay) {
        super(payBean, sheetNo);
        if (payBean != null) {
            this.payWay = payBean.getPayWay();
            this.payName = payBean.getPayName();
        }
        this.sellWay = sellWay;
    }

    @Override
    public void pay(@Nullable PayCallback<PosPayssDetailBean, Boolean> callback) {
        AppLog.log("积分支付 payAmt:" + getPayAmt());
        if (callback != null) {
            callback.paySucceed(this, Boolean.TRUE);
        }
    }

    @Override
    public PosPayssDetailBean getPayWayBean() {
        PosPayssDetailBean posPayss = new PosPayssDetailBean();
        posPayss.setPayAmt(getPayAmt());
        posPayss.setSheetNo(getSheetNo());
        posPayss.setCoinNo("RMB");
        posPayss.setPayWay(payWay);
        posPayss.setPayName(payName);
        posPayss.setSellWay(sellWay);
        // Pay type is 4 here, while the change, discount and other payments in this package set 0
        // and the cash refund sets none.
        posPayss.setPayType(4);
        return posPayss;
    }
}
