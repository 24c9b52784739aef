/*
 * Records a refund against an existing Xdd order as one payment line, without any network call.
 * pay() only logs and reports success with true. getPayWayBean() fills one reused
 * PosPayssDetailBean with the sheet number, the amount, the pay way copied at construction, the
 * Xdd order number as trade number and sell way "B".
 */
package com.garsavel.merchantassistant.module.business.payment;

import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.util.XddPayToolNew;

import logging.AppLog;

public class ReturnXddPayment extends Payment<PosPayssDetailBean, Boolean> {
    /**
     * Created once and refilled on every getPayWayBean() call, so every caller gets the same
     * instance back.
     */
    private final PosPayssDetailBean payBean;

    private final String xddOrderNo;
    private final String password;

    private String payWay;

    public ReturnXddPayment(PayBean payBean, String sheetNo, String xddOrderNo, String password) {
        super(payBean, sheetNo);
        this.payBean = new PosPayssDetailBean();
        if (payBean != null) {
            // When payBean is null, payWay stays null and getPayWayBean() passes null to
            // XddPayToolNew.getPayName.
            payWay = payBean.getPayWay();
        }
        this.xddOrderNo = xddOrderNo;
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public String getXddOrderNo() {
        return xddOrderNo;
    }

    @Override
    public void pay(PayCallback<PosPayssDetailBean, Boolean> callback) {
        AppLog.log("享钱退款 payAmt:" + getPayAmt());

        if (callback != null) {
            callback.paySucceed(ReturnXddPayment.this, true);
        }
    }

    @Override
    public PosPayssDetailBean getPayWayBean() {
        payBean.setSheetNo(getSheetNo());
        payBean.setPayAmt(getPayAmt());
        payBean.setCoinNo("RMB");
        payBean.setPayWay(payWay);
        payBean.setPayName(XddPayToolNew.getPayName(payWay));
        payBean.setSellWay("B");
        payBean.setFreeFlag("0");
        payBean.setTradeNo(xddOrderNo);
        payBean.setXddPay(true);

        return payBean;
    }
}
