/*
 * Records a wholesale sale paid by member card, with no remote call. pay() logs and reports
 * success with the pay amount. getPayWayBean() builds a new WholeSalePosPayssReq with pay way "D",
 * the card id and the balance left on the card after this payment, DES-encrypted. That balance
 * comes from the card amount given at construction, not from any server response.
 */
package com.garsavel.merchantassistant.module.business.payment;

import com.garsavel.merchantassistant.db.bean.SyncVipPay;
import com.garsavel.merchantassistant.net.request.WholeSalePosPayssReq;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import app.util.CommonUtils;

import io.reactivex.exceptions.UserSession;

import logging.AppLog;

public class WholeSaleVipPayment extends Payment<WholeSalePosPayssReq, Double> {

    private final String cardNo;
    /**
     * Card balance before this payment. getPayWayBean subtracts the pay amount from it on every
     * call; for example, 200 and 50 give 150.
     */
    private final double cardAmt;
    private final double disAmount;
    private final String AppNo;

    /**
     * Argument order is the app number before the sheet number, followed by the card number and
     * the card balance.
     */
    public WholeSaleVipPayment(PayBean payBean, double disAmt, String apNo, String sheetNo, String cardNo, double cardAmt) {
        super(payBean, sheetNo);
        this.cardNo = cardNo;
        this.cardAmt = cardAmt;
        this.disAmount = disAmt;
        AppNo = apNo;
    }

    @Override
    public void pay(PayCallback<WholeSalePosPayssReq, Double> callback) {
        AppLog.log("会员卡支付 payAmt:" + getPayAmt());

        if (callback != null) {
            callback.paySucceed(WholeSaleVipPayment.this, getPayAmt());
        }
    }

    @Override
    public WholeSalePosPayssReq getPayWayBean() {
        WholeSalePosPayssReq payssReq = new WholeSalePosPayssReq();

        payssReq.setSheetNo(getSheetNo());
        payssReq.setPayWay("D");
        payssReq.setPayAmount(FilterBean.doubleToString(getPayAmt()));
        payssReq.setDisAmount(CommonUtils.formatDecimal(disAmount, 4));
        payssReq.setOperId(UserSession.getOperNo());
        payssReq.setBranchNo(app.defaults.AppHelper.getShopCode());
        payssReq.setAppNo(AppNo);

        payssReq.setCardId(cardNo);

        String balanceValue = PriceNumberHelper.subAmt(cardAmt, getPayAmt());
        payssReq.setEncryptBalance(CommonUtils.encryptDes(balanceValue));

        return payssReq;
    }

    public class VipPayResult {
        private SyncVipPay syncVipPay;

        public VipPayResult(){

        }

        public SyncVipPay getSyncVipPay() {
            return syncVipPay;
        }

        public void setSyncVipPay(SyncVipPay syncVipPay) {
            this.syncVipPay = syncVipPay;
        }
    }
}
