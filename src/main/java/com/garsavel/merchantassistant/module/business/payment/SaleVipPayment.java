/*
 * Pays a sale with a member card. pay() takes one of two paths. When YouShuConfig.isErpSupported()
 * is true, youShuVipPrePay caps the amount, decrypts the stored member password, posts a pre-pay
 * order and reports through the callback once the response arrives. Otherwise the new balance is
 * computed locally from the balance passed in and success is reported at once. Both paths return a
 * VipPayResult holding a SyncVipPay record, and both write balance fields into the shared
 * posPayssDetailBean. getPayWayBean() later completes that bean, so it should be called after the
 * callback fires if it is to carry those fields.
 */
package com.garsavel.merchantassistant.module.business.payment;

import android.util.Base64;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.SyncVipPay;
import com.garsavel.merchantassistant.net.request.BaseYSRequest;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.net.youshu.bean.DeleteRePayOrderReqVo;
import com.garsavel.merchantassistant.net.youshu.bean.OrderPrePayParam;
import com.garsavel.merchantassistant.net.youshu.bean.OrderPrePayReq;
import com.garsavel.merchantassistant.net.youshu.bean.OrderPrePayResp;
import com.garsavel.merchantassistant.net.youshu.bean.OrderPrePayRespVos;
import com.garsavel.merchantassistant.net.youshu.service.YouShuServiceFactory;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.library.base.base.IView;

import app.util.CommonUtils;

import io.reactivex.exceptions.UserSession;
import config.YouShuConfig;

import logging.AppLog;

import app.config.AppSettings;

import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class SaleVipPayment extends Payment<PosPayssDetailBean, SaleVipPayment.VipPayResult> {

    private final int lineNumber;
    /**
     * Supplies the Activity for the progress dialog and for localized error text, so it must be
     * non-null whenever the pre-pay path runs.
     */
    private final IView iView;
    public SaleVipPayment(IView iView, String sheetNo, PayBean payBean, String cardNo, double cardBalanceAmt, int lineNumber) {
        super(payBean, sheetNo);
        this.cardNo = cardNo;
        this.cardBalanceAmt = cardBalanceAmt;
        this.lineNumber = lineNumber;
        this.iView = iView;
        if (payBean != null) {
            payWay = payBean.getPayWay();
            payName = payBean.getPayName();
            // Picks pay type 8 or 3 in getPayWayBean; the pre-pay path reads isShopCard from
            // getPayBean() directly instead of using this copy.
            isShopCard = payBean.isShopCard();
        }
    }


    private String payWay;
    private String payName;
    private boolean isShopCard;
    private final String cardNo;

    /**
     * Card balance before this sale, used only by the local path to compute the balance after it.
     */
    private final double cardBalanceAmt;
    /**
     * Shared state between pay() and getPayWayBean(). The pay paths store the after-sale balance
     * here, and the pre-pay path also stores give, electronic, balance and integration money.
     * getPayWayBean() then adds the remaining fields to this same object.
     */
    private final PosPayssDetailBean posPayssDetailBean = new PosPayssDetailBean();



    /**
     * Needs a PayBean that carries a VipInfoResp; otherwise it fails at once with a message.
     * capPaymentAmount combines the pay amount with the PayBean's owed amount, and the result is
     * written back into the PayBean before the request is built.
     */
    private void youShuVipPrePay(PayCallback<PosPayssDetailBean, VipPayResult> payCallback) {
        if (getPayBean() != null && getPayBean().getVipInfoResp() != null) {
            double amt = MemberCardPaymentAmountRules.capPaymentAmount(getPayAmt(), getPayBean().getmOweAmt());
            // A zero or negative capped amount fails with a localized message before any request
            // is sent.
            if (amt <= 0) {
                payCallback.payFailed(SaleVipPayment.this, iView.getActivity().getString(R.string.member_payment_invalid_amount));
                return;
            }
            getPayBean().setPayAmt(amt);
            //ERP对接有数会员需要先去预下单
            ArrayList<OrderPrePayParam> orderPrePayParams = new ArrayList<>();
            OrderPrePayParam prePayParam = new OrderPrePayParam();
            prePayParam.setEntityCardNo(getPayBean().getVipInfoResp().getCardNo());
            prePayParam.setErpOrderId(getSheetNo());
            prePayParam.setErpTicketId(getSheetNo() + lineNumber);
            prePayParam.setErpTradeId(getSheetNo() + lineNumber);
            prePayParam.setNewVersion(1);
            // Stays empty when no password is stored or decryption throws, so the request still
            // goes out with an empty password instead of aborting.
            String pwdDecr = "";
            if (!CommonUtils.isEmpty(getPayBean().getVipInfoResp().getZTPwd())) {
                String pwdEncr = getPayBean().getVipInfoResp().getZTPwd();
                if (!CommonUtils.isEmpty(pwdEncr)) {
                    // The stored password is Base64 text of DES/CBC/PKCS5 ciphertext. It is
                    // decoded, then decrypted with a fixed key and the IV from CommonUtils.
                    byte[] decode = Base64.decode(pwdEncr, Base64.NO_WRAP);
                    try {
                        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
                        DESKeySpec key = new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes("UTF-8"));
                        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
                        SecretKey securekey = skf.generateSecret(key);
                        IvParameterSpec iv = new IvParameterSpec(CommonUtils.INSTANCE.getIv());
                        c.init(Cipher.DECRYPT_MODE, securekey, iv);
                        byte[] decryptedData = c.doFinal(decode);
                        // new String(byte[]) decodes with the platform default charset.
                        pwdDecr = new String(decryptedData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            prePayParam.setPassword(pwdDecr);
            prePayParam.setMemberPayMethod(1);
            // The capped amount goes through getAmt and then amtYToF before being sent as money.
            prePayParam.setMoney(PriceNumberHelper.amtYToF(PriceNumberHelper.getAmt(amt)));
            prePayParam.setOrderPayMoney(0l);
            prePayParam.setUseintegrationMoney(0);
            // Long.parseLong throws NumberFormatException for a null or non-numeric user id;
            // nothing here catches it, so it propagates out of pay().
            prePayParam.setUserId(Long.parseLong(getPayBean().getVipInfoResp().getUserId()));
            // Shop cards also send the user id as the shop card id, with type "2"; all other cards
            // send type "1".
            if (getPayBean().isShopCard()) {
                prePayParam.setShopCardId(Long.parseLong(getPayBean().getVipInfoResp().getUserId()));
                prePayParam.setType("2");
            } else {
                prePayParam.setType("1");
            }
            orderPrePayParams.add(prePayParam);

            OrderPrePayReq orderPrePayReq = new OrderPrePayReq(orderPrePayParams, null);

            // The request runs asynchronously through the YouShu transformer, and
            // ProgressSubscriber shows progress on the activity. The callback is invoked only from
            // onError or onNext below.
            YouShuServiceFactory.getService().prePayOrder(BaseYSRequest.create(orderPrePayReq))
                    .compose(RxNetUtils.youShuIoMainMap())
                    .subscribe(new ProgressSubscriber<>(iView.getActivity(), "", true, false, true, new AbstractOnNextListener<OrderPrePayResp>() {
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (payCallback != null) {
                                // Failure is reported with a null payment, whereas success passes
                                // this instance; the exception message is used when it is not
                                // empty.
                                payCallback.payFailed(null, CommonUtils.isEmpty(e.getMessage()) ? "预下单失败！" : e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(OrderPrePayResp result) {
                            // Only the first entry of the response list is used; a null response
                            // or a null or empty list is reported as a failure.
                            if (result != null && result.getMemberNewRePayRespVos() != null && !result.getMemberNewRePayRespVos().isEmpty()) {
                                OrderPrePayRespVos orderPrePayRespVos = result.getMemberNewRePayRespVos().get(0);
                                VipPayResult vipPayResult = new VipPayResult();
                                SyncVipPay syncVipPay = new SyncVipPay();
                                syncVipPay.setCardNo(SaleVipPayment.this.cardNo);
                                syncVipPay.setBranchNo(AppSettings.getSaleOutBranchId());
                                syncVipPay.setCashierNo(UserSession.getOperNo());
                                syncVipPay.setOrderNo(getSheetNo());
                                syncVipPay.setPayAmt(SaleVipPayment.this.getPayAmt());
                                syncVipPay.setSaleWay("A");
                                // The balance after the sale is actual plus give balance after
                                // payment. The amount taken from the actual balance is the before
                                // value minus the after value. For example, 5000 before, 3000
                                // after and a give balance of 500 after give vipBalance 3500 and
                                // balanceMoney 2000.
                                long vipBalance = orderPrePayRespVos.getAfterActualBalance() + orderPrePayRespVos.getAfterActualGiveBalance();
                                long balanceMoney = orderPrePayRespVos.getActualBalance() - orderPrePayRespVos.getAfterActualBalance();
                                // The response amounts are longs, converted to decimal strings
                                // with amtFtoY for the sync record and the detail bean.
                                String balanceValue = PriceNumberHelper.amtFtoY(vipBalance + "");
                                syncVipPay.setEncryptBalance(CommonUtils.encryptDes(balanceValue));
                                syncVipPay.setVipBalance(balanceValue);

                                vipPayResult.setSyncVipPay(syncVipPay);
                                // Carries the ids needed to delete this pre-pay order later; the
                                // third argument is 2 when the response user id is 0 and 1
                                // otherwise.
                                DeleteRePayOrderReqVo deleteRePayOrderReqVo = new DeleteRePayOrderReqVo(orderPrePayRespVos.getErpOrderId(), orderPrePayRespVos.getPlatOrderId(), orderPrePayRespVos.getUserId() == 0 ? 2 : 1);
                                SaleVipPayment.this.posPayssDetailBean.setGiveMoney(PriceNumberHelper.amtFtoY(orderPrePayRespVos.getGiveMoney() + ""));
                                SaleVipPayment.this.posPayssDetailBean.setElectronMoney(PriceNumberHelper.amtFtoY(orderPrePayRespVos.getEdMoney() + ""));
                                SaleVipPayment.this.posPayssDetailBean.setBalanceMoney(PriceNumberHelper.amtFtoY(balanceMoney + ""));
                                SaleVipPayment.this.posPayssDetailBean.setVipBalance(balanceValue);
                                SaleVipPayment.this.posPayssDetailBean.setIntegrationMoney(PriceNumberHelper.amtFtoY(orderPrePayRespVos.getIntegrationMoney() + ""));
                                vipPayResult.setDeleteRePayOrderReqVo(deleteRePayOrderReqVo);
                                payCallback.paySucceed(SaleVipPayment.this, vipPayResult);
                            } else {
                                payCallback.payFailed(null, "预下单返回结果异常");
                            }
                        }
                    }));
        } else {
            // On the ERP path the callback must be non-null: this branch, the invalid-amount
            // branch and onNext all call it without a check.
            payCallback.payFailed(null, "会员信息为空");
        }

    }


    @Override
    public void pay(PayCallback<PosPayssDetailBean, VipPayResult> callback) {
        AppLog.log("会员卡支付 payAmt:" + getPayAmt());
        // The ERP path returns here, and its result arrives later through the callback.
        if (YouShuConfig.isErpSupported()) {
            youShuVipPrePay(callback);
            return;
        }
        SyncVipPay syncVipPay = new SyncVipPay();
        VipPayResult vipPayResult = new VipPayResult();
        syncVipPay.setCardNo(cardNo);
        syncVipPay.setBranchNo(AppSettings.getSaleOutBranchId());
        syncVipPay.setCashierNo(UserSession.getOperNo());
        syncVipPay.setOrderNo(getSheetNo());
        syncVipPay.setPayAmt(getPayAmt());
        syncVipPay.setSaleWay("A");
        // On the local path the new balance is the balance passed in minus the pay amount, for
        // example 100 and 30.5 give 69.5 as formatted by subAmt. It is stored both as plain text
        // and DES-encrypted in the sync record, and copied into the detail bean.
        String balanceValue = PriceNumberHelper.subAmt(cardBalanceAmt, getPayAmt());
        syncVipPay.setEncryptBalance(CommonUtils.encryptDes(balanceValue));
        syncVipPay.setVipBalance(balanceValue);
        vipPayResult.setSyncVipPay(syncVipPay);
        posPayssDetailBean.setVipBalance(balanceValue);
        AppLog.log("销售之前会员余额=" + cardBalanceAmt + " payAmt=" + getPayAmt() + " 销售之后会员余额=" + balanceValue);

        if (callback != null) {
            callback.paySucceed(SaleVipPayment.this, vipPayResult);
        }
    }

    @Override
    public PosPayssDetailBean getPayWayBean() {
        // Sets the fixed fields on every call and keeps any balance fields that pay() stored
        // earlier; sell way is always "A" and the trade number is the card number.
        posPayssDetailBean.setPayAmt(getPayAmt());
        posPayssDetailBean.setSheetNo(getSheetNo());
        posPayssDetailBean.setCoinNo("RMB");
        posPayssDetailBean.setPayWay(payWay);
        posPayssDetailBean.setPayName(payName);
        posPayssDetailBean.setSellWay("A");
        posPayssDetailBean.setTradeNo(cardNo);
        posPayssDetailBean.setVipPay(true);
        posPayssDetailBean.setIsShopCard(isShopCard);
        // Pay type is 8 for shop cards and 3 for other member cards.
        posPayssDetailBean.setPayType(isShopCard ? 8 : 3);
        // getPayBean() is dereferenced without a check, so a PayBean must be present here.
        if (getPayBean().getVipInfoResp() != null) {
            posPayssDetailBean.setUserId(getPayBean().getVipInfoResp().getUserId());
            posPayssDetailBean.setVip_no(getPayBean().getVipInfoResp().getCardNo());
            posPayssDetailBean.setZTPwd(getPayBean().getVipInfoResp().getZTPwd());
            posPayssDetailBean.setCardSource(getPayBean().getVipInfoResp().getCardSource());
        }

        return posPayssDetailBean;
    }

    /**
     * Result passed to paySucceed. The sync record is set on both paths; the delete-order request
     * is set only on the ERP pre-pay path and stays null otherwise.
     */
    public static class VipPayResult {
        private SyncVipPay syncVipPay;
        private DeleteRePayOrderReqVo deleteRePayOrderReqVo;

        public VipPayResult() {

        }

        public DeleteRePayOrderReqVo getDeleteRePayOrderReqVo() {
            return deleteRePayOrderReqVo;
        }

        public SyncVipPay getSyncVipPay() {
            return syncVipPay;
        }

        public void setDeleteRePayOrderReqVo(DeleteRePayOrderReqVo deleteRePayOrderReqVo) {
            this.deleteRePayOrderReqVo = deleteRePayOrderReqVo;
        }

        public void setSyncVipPay(SyncVipPay syncVipPay) {
            this.syncVipPay = syncVipPay;
        }
    }
}
