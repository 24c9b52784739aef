/*
 * Records a cash refund (现金退款). pay succeeds immediately with TRUE. getPayWayBean builds the
 * detail bean with the refund amount, RMB, the name 现金支付 and sell way "B", leaving pay type unset.
 */
package com.garsavel.merchantassistant.module.business.payment;

import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;

import logging.AppLog;

public class ReturnCashPayment extends Payment<PosPayssDetailBean, Boolean> {

    public ReturnCashPayment(PayBean payBean, String sheetNo) {
        super(payBean, sheetNo);
    }


    @Override
    public void pay(@Nullable PayCallback<PosPayssDetailBean, Boolean> callback) {
        AppLog.log("现金退款 payAmt:" + getPayAmt());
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

        // The PayBean's way is used only under Yun Fan with a PayBean present; otherwise the fixed
        // "A" applies.
        if (ErpVersionType.isYunFan() && getPayBean() != null) {//雲帆才需要去傳付款方式
            posPayss.setPayWay(getPayBean().getPayWay());
        } else {
            posPayss.setPayWay("A");
        }
        posPayss.setPayName("现金支付");
        posPayss.setSellWay("B");
        return posPayss;
    }
}
