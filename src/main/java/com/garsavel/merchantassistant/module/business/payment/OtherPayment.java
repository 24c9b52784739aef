/*
 * Payment line whose way and name come straight from its PayBean. pay logs and succeeds at once
 * with TRUE. getPayWayBean reads way and name at call time, so later edits to the PayBean show up,
 * and adds the caller's sell way and pay type 0.
 */
package com.garsavel.merchantassistant.module.business.payment;

import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;

import logging.AppLog;

public class OtherPayment extends Payment<PosPayssDetailBean, Boolean> {

    private final String sellWay;

    public OtherPayment(String sheetNo, PayBean payBean,String sellWay) {
        super(payBean, sheetNo);
        this.sellWay = sellWay;
    }


    @Override
    public void pay(@Nullable PayCallback<PosPayssDetailBean, Boolean> callback) {
        // Both methods dereference getPayBean() directly, so this class needs a non-null PayBean.
        AppLog.log(getPayBean().getPayName() +" payAmt:" + getPayAmt());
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
        posPayss.setPayWay(getPayBean().getPayWay());
        posPayss.setPayName(getPayBean().getPayName());
        posPayss.setSellWay(sellWay);
        posPayss.setPayType(0);
        return posPayss;
    }
}
