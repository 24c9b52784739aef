/*
 * Refunds an amount back onto a member card without making any request itself: pay() at once
 * reports success with a SyncVipPay describing the refund. getPayWayBean() fills the
 * payment-detail row for the refund sheet. The post-refund balance is computed once in the
 * constructor and written into both objects, so the two carry the same value.
 */
package com.garsavel.merchantassistant.module.business.payment;

import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.SyncVipPay;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import app.config.AppSettings;
import app.util.CommonUtils;
import io.reactivex.exceptions.UserSession;
import logging.AppLog;

public class ReturnVipPayment extends Payment<PosPayssDetailBean, ReturnVipPayment.VipPayResult> {
    /**
     * Card balance after the refund, from sumAmt of cardBalanceAmt and the refund amount; for
     * example, 50 and 20 give the sum 70.
     */
    private final String balance;

    /**
     * A single instance shared by pay and getPayWayBean, so every call mutates and returns the
     * same object.
     */
    private final PosPayssDetailBean posPayssDetailBean = new PosPayssDetailBean();

    private final String cardNo;

    private final double cardBalanceAmt;
    private final String sourceSheetNo;

    public ReturnVipPayment(PayBean payBean, String sheetNo, String sourceSheetNo,
                            String cardNo, double cardBalanceAmt) {
        super(payBean, sheetNo);

        this.cardNo = cardNo;
        this.cardBalanceAmt = cardBalanceAmt;
        this.sourceSheetNo = sourceSheetNo;
        this.balance = PriceNumberHelper.sumAmt(cardBalanceAmt, getPayAmt());
    }

    /**
     * Success is reported synchronously. The SyncVipPay carries sale way "B", this refund sheet as
     * order number, and the new balance both plain and DES-encrypted. With a null callback, the
     * result is built and then dropped.
     */
    @Override
    public void pay(final PayCallback<PosPayssDetailBean, VipPayResult> callback) {
        AppLog.log("会员卡支付退款 payAmt:" + getPayAmt());
        SyncVipPay syncVipPay = new SyncVipPay();
        VipPayResult vipPayResult = new VipPayResult();
        syncVipPay.setCardNo(cardNo);
        syncVipPay.setBranchNo(AppSettings.getSaleOutBranchId());
        syncVipPay.setCashierNo(UserSession.getOperNo());
        syncVipPay.setOrderNo(getSheetNo());
        syncVipPay.setPayAmt(getPayAmt());
        syncVipPay.setSaleWay("B");
        syncVipPay.setEncryptBalance(CommonUtils.encryptDes(balance));

        syncVipPay.setVipBalance(balance);
        vipPayResult.setSyncVipPay(syncVipPay);

        posPayssDetailBean.setVipBalance(balance);
        AppLog.log("退款之前会员余额=" + cardBalanceAmt + " payAmt=" + getPayAmt() + " 退款之后会员余额=" + balance);

        if (callback != null) {
            callback.paySucceed(this, vipPayResult);
        }
    }

    /**
     * Populates the detail row with pay way "D", RMB, sell way "B", the original sale sheet as
     * order number and the card number as trade number. Member identity fields are copied only
     * when the PayBean has a VipInfoResp.
     */
    @Override
    public PosPayssDetailBean getPayWayBean() {
        posPayssDetailBean.setPayAmt(getPayAmt());
        posPayssDetailBean.setSheetNo(getSheetNo());
        posPayssDetailBean.setCoinNo("RMB");
        posPayssDetailBean.setPayWay("D");
        posPayssDetailBean.setOrderNo(sourceSheetNo);
        posPayssDetailBean.setSellWay("B");
        posPayssDetailBean.setTradeNo(cardNo);
        posPayssDetailBean.setVipPay(true);
        posPayssDetailBean.setPayName("会员卡");
        posPayssDetailBean.setVipBalance(balance);

        if (getPayBean().getVipInfoResp() != null) {
            posPayssDetailBean.setIsShopCard(getPayBean().isShopCard());
            posPayssDetailBean.setUserId(getPayBean().getVipInfoResp().getUserId());
            posPayssDetailBean.setVip_no(getPayBean().getVipInfoResp().getCardNo());

            //会员ZTPwd，CardSource
            posPayssDetailBean.setZTPwd(getPayBean().getVipInfoResp().getZTPwd());
            posPayssDetailBean.setCardSource(getPayBean().getVipInfoResp().getCardSource());
        }

        return posPayssDetailBean;
    }

    public static class VipPayResult {
        private SyncVipPay syncVipPay;

        public SyncVipPay getSyncVipPay() {
            return syncVipPay;
        }

        public void setSyncVipPay(SyncVipPay syncVipPay) {
            this.syncVipPay = syncVipPay;
        }
    }
}
