/*
 * Drives the refund side of the checkout screen: it picks which refund methods to offer and keeps
 * a running tally of what has been refunded so far. Every refund action is passed straight to a
 * ReturnPaymentManager, which reports back through the anonymous callback built in the
 * constructor. Each step reported through paying() is forwarded to the screen's CallBack. It is
 * then recorded in vipPayments and paidBeans, rendered as display text, and subtracted from the
 * matching member card balance. Query methods such as isPaid, existSameVipPay and
 * allVipBalanceAmtIsZero read only that accumulated state, so they report nothing paid until the
 * manager has called paying() at least once.
 */
package com.garsavel.merchantassistant.module.business.payment;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.bean.PaymentBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetPaymentListsPayBean;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.net.youshu.bean.DeleteRePayOrderReqVo;
import com.garsavel.merchantassistant.net.youshu.bean.MultiConsumeCouponAfterReq;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import config.StoreConfig;
import app.util.CommonUtils;

public class ReturnPayAdapter extends PayAdapter {
    //主要支付方式列表
    private final List<PaymentBean> mainPaymentBeans = new ArrayList<>();
    //支付聚合
    private final List<PaidBean> paidBeans = new ArrayList<>();
    //会员支付
    private final List<Payment<?, ?>> vipPayments = new ArrayList<>();

    /**
     * Does the actual refund work; this adapter only forwards calls to it and listens for its
     * results.
     */
    private final ICombinePay iCombinePay;
    private final PayAdapter.CallBack callBack;
    //是否按订单退款
    private final boolean returnByOrder;
    //享钱支付退款订单号
    private final String xddReturnOrderNo;

    public ReturnPayAdapter(BaseActivity baseActivity, double cardBalanceAmt, String cardNo,
                            String xddReturnOrderNo, double totalAmt,
                            boolean returnByOrder, List<DetailBean> returnDetailBeans,
                            List<GetPaymentListsPayBean> getPaymentListsPayBeans,
                            String orderNo, final CallBack callBack) {
        this.xddReturnOrderNo = xddReturnOrderNo;
        this.returnByOrder = returnByOrder;
        this.callBack = callBack;
        // Builds the manager with the refund context; its callbacks turn manager events into
        // events on this adapter, passing ReturnPayAdapter.this so the screen sees the adapter
        // rather than the manager.
        this.iCombinePay = new ReturnPaymentManager(
                baseActivity,
                cardBalanceAmt,
                cardNo,
                xddReturnOrderNo,
                totalAmt,
                returnDetailBeans,
                getPaymentListsPayBeans,
                orderNo,
                new ReturnPaymentManager.CallBack() {
                    @Override
                    public void payFailed(ReturnPaymentManager m, String msg) {
                        if (callBack != null)
                            callBack.payFailed(ReturnPayAdapter.this, msg);
                    }

                    @Override
                    public void paySucceed(ReturnPaymentManager m, double surplusAmt) {
                        // Success carries the leftover amount and a null third argument.
                        if (callBack != null)
                            callBack.paySucceed(ReturnPayAdapter.this, surplusAmt, null);
                    }

                    @Override
                    public void paying(ReturnPaymentManager m, Payment<?, ?> current, double payAmt, double remainAmt) {
                        if (callBack != null)
                            callBack.paying(ReturnPayAdapter.this, current, payAmt, remainAmt);
                        // Order matters: the payment is recorded in vipPayments and paidBeans
                        // before displayPayAmt runs, so the summary text and getPaidAmt already
                        // include it. subVipBalanceAmt runs last and relies on an entry for that
                        // card having just been added.
                        addVipPayment(current);
                        addPaidList(current);
                        displayPayAmt(current);
                        subVipBalanceAmt(current);
                    }

                    @Override
                    public void xddPayFailed(String saleNo, String msg) {
                        if (callBack != null)
                            callBack.xddPayFailed(saleNo, msg);
                    }

                });
    }

    /**
     * Aggregates by payWay. Example: cash 10.00 then cash 5.00 leaves one cash PaidBean at 15.00
     * via sumAmt2, while a later coupon payment adds a second entry. A null payment is ignored.
     */
    private void addPaidList(Payment<?, ?> payment) {
        if (payment != null) {
            PayBean payBean = payment.getPayBean();
            double payAmt = payment.getPayAmt();
            if (paidBeans.size() == 0) {
                paidBeans.add(new PaidBean(payAmt, payBean.getPayWay(), payBean.getPayName(), payBean.getDisplayPayName()));
            } else {
                PaidBean paidBean = null;
                // The loop keeps the last match, but since entries are only added when no match
                // exists there is at most one per payWay.
                for (PaidBean bean : paidBeans) {
                    if (bean.getPayWay().equals(payBean.getPayWay())) {
                        paidBean = bean;
                    }
                }
                if (paidBean != null) {
                    paidBean.setPaidAmt(PriceNumberHelper.sumAmt2(paidBean.getPaidAmt(), payment.getPayAmt()));
                } else {
                    paidBeans.add(new PaidBean(payAmt, payBean.getPayWay(), payBean.getPayName(), payBean.getDisplayPayName()));
                }
            }
        }
    }

    /**
     * Only payments whose PayBean is flagged as member-card pay are kept.
     */
    private void addVipPayment(Payment<?, ?> payment) {
        if (payment != null && vipPayments != null) {
            if (payment.getPayBean().isVipPay()) {
                vipPayments.add(payment);
            }
        }
    }

    private void callDisplayPayAmt(String payName, String payAmtText) {
        if (callBack != null) {
            callBack.displayPayAmt(payName, payAmtText);
        }
    }

    /**
     * Builds the text for the screen slot named by the payment's display name. 享钱支付 shows just
     * this payment's amount. 其他支付 and 会员卡 rebuild a multi-line list from all recorded entries. Any
     * other method shows the cumulative total for its payWay from getPaidAmt.
     */
    private void displayPayAmt(Payment<?, ?> payment) {
        if (payment != null) {
            PayBean payBean = payment.getPayBean();
            double payAmt = payment.getPayAmt();
            if ("享钱支付".equals(payBean.getDisplayPayName())) {
                callDisplayPayAmt(
                        "享钱支付",
                        "¥" + PriceNumberHelper.displayAmt(payAmt)
                );
            } else if ("其他支付".equals(payBean.getDisplayPayName())) {
                StringBuilder stringBuilder = new StringBuilder();
                // One line per other-pay method, formed as its name, " ¥" and displayAmtScale2 of
                // its accumulated amount; trim drops the final newline.
                for (PaidBean bean : paidBeans) {
                    if ("其他支付".equals(bean.getDisplayPayName())) {
                        stringBuilder.append(bean.getPayName());
                        stringBuilder.append(" ¥");
                        stringBuilder.append(
                                PriceNumberHelper.displayAmtScale2(
                                        bean.getPaidAmt()
                                )
                        );
                        stringBuilder.append("\n");
                    }
                }
                callDisplayPayAmt(
                        "其他支付",
                        stringBuilder.toString().trim()
                );
            } else if ("会员卡".equals(payBean.getDisplayPayName())) {
                StringBuilder stringBuilder = new StringBuilder();
                // One line per member payment, made of the card number and that payment's own
                // amount, so two payments on one card give two lines; payments without VipInfoResp
                // are skipped.
                for (Payment<?, ?> vipPayment : vipPayments) {
                    VipInfoResp vipInfoResp = vipPayment.getPayBean().getVipInfoResp();
                    if (vipInfoResp != null) {
                        stringBuilder.append(vipInfoResp.getCardNo());
                        stringBuilder.append(" ¥");
                        stringBuilder.append(
                                PriceNumberHelper.displayAmtScale2(
                                        vipPayment.getPayAmt()
                                )
                        );
                        stringBuilder.append("\n");
                    }
                }
                callDisplayPayAmt(
                        "会员卡",
                        stringBuilder.toString().trim()
                );
            } else {
                callDisplayPayAmt(
                        payBean.getDisplayPayName(),
                        "¥" + PriceNumberHelper.displayAmt(getPaidAmt(payBean.getPayWay()))
                );
            }
        }
    }

    /**
     * Finds the first entry with payFlag "0" whose trimmed payName equals the requested type, and
     * wraps its payWay and roundFlag in a new PaymentBean. Returns null when either input is null
     * or nothing matches, which makes getPaymentList leave that method out.
     */
    private PaymentBean getMainPaymentBean(String displayPayType, List<GetPaymentListsPayBean> getPaymentListsPayBeans) {
        if (displayPayType != null && getPaymentListsPayBeans != null) {
            GetPaymentListsPayBean getPaymentListsPayBean = null;
            for (GetPaymentListsPayBean bean : getPaymentListsPayBeans) {
                if ("0".equals(bean.getPayFlag()) && bean.getPayName() != null && displayPayType.equals(bean.getPayName().trim())) {
                    getPaymentListsPayBean = bean;
                    break;
                }
            }
            if (getPaymentListsPayBean != null) {
                PaymentBean paymentBean = newPaymentBean(displayPayType, getPaymentListsPayBean.getPayWay(), getPaymentListsPayBean.getRoundFlag());
                if (paymentBean != null) {
                    if ("享钱支付".equals(displayPayType)) {
                        paymentBean.setHint("微信、支付宝等");
                    }
                    return paymentBean;
                }
            }
        }
        return null;
    }

    /**
     * Returns 0 when payWay is null or nothing has been paid with that method yet.
     */
    private double getPaidAmt(String payWay) {
        double paidAmt = 0;
        if (payWay != null) {
            for (PaidBean paidBean : paidBeans) {
                if (payWay.equals(paidBean.getPayWay())) {
                    paidAmt = paidBean.getPaidAmt();
                }
            }
        }
        return paidAmt;
    }

    /**
     * 根据支付类型、支付方式代码创建支付方式
     *
     * @return 如果displayPayType为null，则为null
     */
    private PaymentBean newPaymentBean(String displayPayType, String payWay, String roundFlag) {
        // Only the icon depends on the type; names without a dedicated icon, including 其他支付, fall
        // through to the generic other icon.
        if (displayPayType != null) {
            PaymentBean paymentBean = new PaymentBean();
            paymentBean.setPayName(displayPayType);
            paymentBean.setRoundFlag(roundFlag);
            paymentBean.setPayWay(payWay);
            if ("现金支付".equals(paymentBean.getPayName())) {
                paymentBean.setPayIcon(R.mipmap.cash_pay);
                return paymentBean;
            }
            if ("享钱支付".equals(paymentBean.getPayName())) {
                paymentBean.setPayIcon(R.mipmap.xdd_pay);
                return paymentBean;
            }
            if ("会员卡".equals(paymentBean.getPayName())) {
                paymentBean.setPayIcon(R.mipmap.vip_pay);
                return paymentBean;
            }
            if ("优惠券".equals(paymentBean.getPayName())) {
                paymentBean.setPayIcon(R.mipmap.coupon_pay);
                return paymentBean;
            }
            if ("整单折让".equals(paymentBean.getPayName())) {
                paymentBean.setPayIcon(R.mipmap.discount_pay);
                return paymentBean;
            }
            if ("积分支付".equals(paymentBean.getPayName())) {
                paymentBean.setPayIcon(R.mipmap.integral_pay);
                return paymentBean;
            }
            paymentBean.setPayIcon(R.mipmap.other_pay);
            return paymentBean;
        }
        return null;
    }

    /**
     * Subtracts the payment from the cached balance of the first recorded member payment with the
     * same card number, so that entry's VipInfoResp holds the running balance. Example: card
     * balance 100 and a payment of 30 leave 70 there.
     */
    private void subVipBalanceAmt(Payment<?, ?> payment) {
        if (payment != null) {
            PayBean payBean = payment.getPayBean();
            VipInfoResp vipInfoResp = payBean.getVipInfoResp();
            if (payBean.isVipPay() && vipInfoResp != null) {
                if (vipPayments != null) {
                    for (Payment<?, ?> vipPayment : vipPayments) {
                        VipInfoResp resp = vipPayment.getPayBean().getVipInfoResp();
                        if (resp.getCardNo().equals(vipInfoResp.getCardNo())) {
                            resp.setCardAmt(PriceNumberHelper.subAmt(resp.getCardAmt(), payment.getPayAmt()));
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sums the rounded card balances of all recorded member payments and compares the total
     * exactly with 0; with no member payments the sum stays 0 and the result is true.
     */
    @Override
    public boolean allVipBalanceAmtIsZero() {
        double vipBalanceAmt = 0;
        if (vipPayments != null) {
            for (Payment<?, ?> vipPayment : vipPayments) {
                VipInfoResp resp = vipPayment.getPayBean().getVipInfoResp();
                if (resp != null) {
                    vipBalanceAmt += PriceNumberHelper.getAmt2(resp.getCardAmt());
                }
            }
        }
        return vipBalanceAmt == 0;
    }

    /**
     * This and the other pay actions are forwarded unchanged; their outcomes arrive later through
     * the constructor's callback.
     */
    @Override
    public void cashPay(PayBean payBean) {
        iCombinePay.cashPay(payBean);
    }

    @Override
    public void changePay(PayBean payBean) {
        iCombinePay.changePay(payBean);
    }

    @Override
    public void couponPay(PayBean payBean) {
        iCombinePay.couponPay(payBean);
    }

    @Override
    public void discountPay(PayBean payBean) {
        iCombinePay.discountPay(payBean);
    }

    /**
     * Checks every recorded member payment, so a card already used in this refund is reported even
     * after its balance reaches zero.
     */
    @Override
    public boolean existSameVipPay(String cardNo) {
        if (cardNo != null && vipPayments != null) {
            for (Payment<?, ?> vipPayment : vipPayments) {
                VipInfoResp vipInfoResp = vipPayment.getPayBean().getVipInfoResp();
                if (vipInfoResp != null && cardNo.equals(vipInfoResp.getCardNo())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public List<DeleteRePayOrderReqVo> getDelRePayOrderReqVos() {
        return new ArrayList<>();
    }

    @Override
    public MultiConsumeCouponAfterReq getMultiConsumeCouponAfter() {
        return null;
    }

    /**
     * Adds each entry with payFlag "1" and a non-empty payWay to the inherited mOtherPayList. If
     * that list holds anything, returns one combined 其他支付 bean with an empty payWay and roundFlag
     * "0", while the individual methods stay in mOtherPayList.
     */
    @Override
    public PaymentBean getOtherPayBean(List<GetPaymentListsPayBean> getPaymentListsPayBeans) {
        if (getPaymentListsPayBeans != null) {
            for (GetPaymentListsPayBean bean : getPaymentListsPayBeans) {
                if ("1".equals(bean.getPayFlag()) && CommonUtils.isNotEmpty(bean.getPayWay())) {//其他支付
                    mOtherPayList.add(bean);
                }
            }
            if (mOtherPayList.size() > 0) {
                return newPaymentBean("其他支付", "", "0");
            }
        }
        return null;
    }

    /**
     * The methods offered depend on the refund mode: by order with a 享钱 return order number, by
     * order without one, or split refund. The order of adds fixes the list order, and 其他支付 comes
     * last when present. Methods missing from the server list are left out.
     */
    @Override
    public List<PaymentBean> getPaymentList(List<GetPaymentListsPayBean> getPaymentListsPayBeans) {
        if (getPaymentListsPayBeans != null) {
            //过滤出主要支付
            if (returnByOrder && CommonUtils.isNotEmpty(xddReturnOrderNo)) {
                PaymentBean xddPayBean = getMainPaymentBean("享钱支付", getPaymentListsPayBeans);//享钱支付
                if (xddPayBean != null) {
                    mainPaymentBeans.add(xddPayBean);
                }
                PaymentBean paymentBean1 = getMainPaymentBean("现金支付", getPaymentListsPayBeans);//现金支付
                if (paymentBean1 != null) {
                    mainPaymentBeans.add(paymentBean1);
                }
                PaymentBean vipPayBean = getMainPaymentBean("会员卡", getPaymentListsPayBeans);//会员卡
                if (vipPayBean != null) {
                    mainPaymentBeans.add(vipPayBean);
                }
                if (ErpVersionType.isYunFan()) {
                    PaymentBean couponPayBean = getMainPaymentBean("优惠券", getPaymentListsPayBeans);//优惠券
                    if (couponPayBean != null) {
                        mainPaymentBeans.add(couponPayBean);
                    }
                }
            } else if (returnByOrder) {
                PaymentBean cashPayBean = getMainPaymentBean("现金支付", getPaymentListsPayBeans);//现金支付
                if (cashPayBean != null) {
                    mainPaymentBeans.add(cashPayBean);
                }
                PaymentBean vipPayBean = getMainPaymentBean("会员卡", getPaymentListsPayBeans);//会员卡
                if (vipPayBean != null) {
                    mainPaymentBeans.add(vipPayBean);
                }
                if (ErpVersionType.isYunFan()) {
                    PaymentBean couponPayBean = getMainPaymentBean("优惠券", getPaymentListsPayBeans);//优惠券
                    if (couponPayBean != null) {
                        mainPaymentBeans.add(couponPayBean);
                    }
                }
            } else {
                PaymentBean receiptPayBean = getMainPaymentBean("现金支付", getPaymentListsPayBeans);//现金支付
                if (receiptPayBean != null) {
                    mainPaymentBeans.add(receiptPayBean);
                }
                PaymentBean vipPayBean = getMainPaymentBean("会员卡", getPaymentListsPayBeans);//会员卡，分单退款没有优惠券
                if (vipPayBean != null) {
                    if (StoreConfig.isCouponVersion() || ErpVersionType.isYunFan()) {//优惠券版本或云帆版本，分单退款没有会员卡支付
                    } else {
                        mainPaymentBeans.add(vipPayBean);
                    }
                }
            }
            PaymentBean otherPayBean = getOtherPayBean(getPaymentListsPayBeans);//其他支付
            if (otherPayBean != null) {
                mainPaymentBeans.add(otherPayBean);
            }
        }
        // Returns the field itself, so callers share the list this adapter appends to.
        return mainPaymentBeans;
    }

    @Override
    public String getSheetNo() {
        return iCombinePay.getSheetNo();
    }

    @Override
    public void integralPay(PayBean payBean) {
        iCombinePay.integralPay(payBean);
    }

    /**
     * True once any payment with this payWay has been recorded by addPaidList.
     */
    @Override
    public boolean isPaid(String payWay) {
        if (payWay != null && paidBeans != null) {
            for (PaidBean paidBean : paidBeans) {
                if (payWay.equals(paidBean.getPayWay())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void otherPay(PayBean payBean) {
        iCombinePay.otherPay(payBean);
    }

    @Override
    public void roundPay(PayBean payBean) {
        iCombinePay.roundPay(payBean);
    }

    @Override
    public void setVipInfo(VipInfoResp vipInfo) {
        iCombinePay.setVipInfo(vipInfo);
    }

    @Override
    public void vipPay(PayBean payBean) {
        iCombinePay.vipPay(payBean);
    }

    @Override
    public void xddPay(PayBean payBean) {
        iCombinePay.xddPay(payBean);
    }

    /**
     * Running total for one payWay, with the names needed to label it on screen.
     */
    public class PaidBean {
        private double paidAmt;//已付金额
        private String payWay;//支付方式代码
        private String payName;//支付名称
        private String displayPayName;//在UI上显示的支付名称

        public PaidBean(double paidAmt, String payWay, String payName, String displayPayName) {
            this.paidAmt = paidAmt;
            this.payWay = payWay;
            this.payName = payName;
            this.displayPayName = displayPayName;
        }

        public String getDisplayPayName() {
            return displayPayName;
        }

        public double getPaidAmt() {
            return paidAmt;
        }

        public String getPayName() {
            return payName;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setDisplayPayName(String displayPayName) {
            this.displayPayName = displayPayName;
        }

        public void setPaidAmt(double paidAmt) {
            this.paidAmt = paidAmt;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }
    }
}
