/*
 * Records the change given back (找零) as a payment line. pay reports success at once with TRUE and
 * makes no outside call. getPayWayBean then builds the detail bean for the sheet with the amount,
 * RMB currency, sell way "D" and pay type 0.
 */
package com.garsavel.merchantassistant.module.business.payment;

import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;

import logging.AppLog;

public class ChangePayment extends Payment<PosPayssDetailBean, Boolean> {

    private String payWay;
    private String payName;

    /**
     * payWay and payName stay null when payBean is null, and they are only used outside the Yun
     * Fan branch below.
     */
    public ChangePayment(String sheetNo, PayBean payBean) {
        super(payBean, sheetNo);
        if (payBean != null) {
            this.payWay = payBean.getPayWay();
            this.payName = payBean.getPayName();
        }
    }

    @Override
    public void pay(@Nullable PayCallback<PosPayssDetailBean, Boolean> callback) {
        AppLog.log("找零支付 payAmt:" + getPayAmt());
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

        // Under Yun Fan the fixed code and name replace whatever the PayBean supplied, so the
        // copied fields are ignored there.
        if (ErpVersionType.isYunFan()) {//雲帆才需要去傳付款方式
            posPayss.setPayWay("06");
            posPayss.setPayName("找零");
        } else {
            posPayss.setPayWay(payWay);
            posPayss.setPayName(payName);
        }
        posPayss.setSellWay("D");
        posPayss.setPayType(0);
        return posPayss;
    }
}
