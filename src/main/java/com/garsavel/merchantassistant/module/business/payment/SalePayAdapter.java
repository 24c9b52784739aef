/*
 * Adapts a SalePaymentManager to the PayAdapter contract for a sale, and forwards every tender
 * method to that manager. The adapter also keeps its own record of what has been paid. Each time
 * the manager reports a partial payment through paying(), the adapter relays it to its CallBack
 * and records the payment in vipPayments and paidBeans. It then pushes a display string for that
 * tender type and lowers the matching member-card balance. Success and failure are relayed
 * unchanged, with the adapter as the source. getPaymentList separately builds the tender buttons
 * from the server pay list and app settings.
 */
package com.garsavel.merchantassistant.module.business.payment;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.bean.PaymentBean;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.helper.CashierGrantUtils;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetPaymentListsPayBean;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.net.youshu.bean.DeleteRePayOrderReqVo;
import com.garsavel.merchantassistant.net.youshu.bean.MultiConsumeCouponAfterReq;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.library.base.base.IView;
import app.config.AppSettings;
import app.config.SettingsHolder;
import app.util.CommonUtils;
import prefs.SpHelper;

import java.util.ArrayList;
import java.util.List;

public class SalePayAdapter extends PayAdapter {

    /**
     * Tender buttons built by getPaymentList. The list is appended to and returned as is, so each
     * call adds to whatever earlier calls left.
     */
    private final List<PaymentBean> mainPaymentBeans = new ArrayList<>();
    /**
     * One entry per payWay holding its running paid total, filled by addPaidList. It is read by
     * isPaid, getPaidAmt and the "其他支付" display.
     */
    private final List<PaidBean> paidBeans = new ArrayList<>();
    /**
     * Every member-card payment in the order reported, including several on the same card. It
     * backs existSameVipPay, the balance checks and the "会员卡" display.
     */
    private final List<Payment<?, ?>> vipPayments = new ArrayList<>();
    private final ICombinePay iCombinePay;
    private final CallBack callBack;

    public SalePayAdapter(final IView iView, double totalAmt, double roundAmt, List<DetailBean> goodsList,
                          List<GetPaymentListsPayBean> payList, String sheetNo, final CallBack callBack) {
        this.callBack = callBack;
        // The manager does the actual paying. Its three callbacks are relayed with this adapter
        // substituted as the source, and a null callBack only suppresses the relay, not the local
        // bookkeeping in paying().
        this.iCombinePay = new SalePaymentManager(iView, totalAmt, roundAmt, goodsList, payList, sheetNo, new SalePaymentManager.CallBack() {
            @Override
            public void paySucceed(SalePaymentManager salePaymentManager, double totalPayAmt, List<PosPayssDetailBean> posPayssDetails) {
                if (callBack != null) {
                    callBack.paySucceed(SalePayAdapter.this, totalPayAmt, posPayssDetails);
                }
            }

            @Override
            public void payFailed(SalePaymentManager salePaymentManager, String msg) {
                if (callBack != null) {
                    callBack.payFailed(SalePayAdapter.this, msg);
                }
            }

            @Override
            public void paying(SalePaymentManager salePayAdapter, Payment<?, ?> payment, double paidAmt, double oweAmt) {
                if (callBack != null) {
                    callBack.paying(SalePayAdapter.this, payment, paidAmt, oweAmt);
                }
                // Order matters: the "会员卡" display reads vipPayments and the other displays read
                // paidBeans, so both must already include this payment. The balance is reduced
                // last, after the display has been built.
                addVipPayment(payment);
                addPaidList(payment);
                displayPayAmt(payment);
                subVipBalanceAmt(payment);
            }
        });
    }

    @Override
    public void cashPay(PayBean payBean) {
        iCombinePay.cashPay(payBean);
    }

    /**
     * True once any payment with this payWay has been recorded in paidBeans. A null payWay, or no
     * payments yet, gives false.
     */
    @Override
    public boolean isPaid(String payWay) {
        if (payWay != null) {
            for (PaidBean paidBean : paidBeans) {
                if (payWay.equals(paidBean.getPayWay())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void discountPay(PayBean payBean) {
        iCombinePay.discountPay(payBean);
    }

    @Override
    public void changePay(PayBean payBean) {
        iCombinePay.changePay(payBean);
    }

    @Override
    public void xddPay(final PayBean payBean) {
        iCombinePay.xddPay(payBean);
    }

    @Override
    public String getSheetNo() {
        return iCombinePay.getSheetNo();
    }

    @Override
    public void roundPay(PayBean payBean) {
        iCombinePay.roundPay(payBean);
    }

    @Override
    public void couponPay(PayBean payBean) {
        iCombinePay.couponPay(payBean);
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
    public void integralPay(PayBean payBean) {
        iCombinePay.integralPay(payBean);
    }

    /**
     * True when either ErpVersionType.isYunFan() or AppSettings.isZtSystem() holds. getPaymentList
     * uses it to leave out the "积分支付" button.
     */
    private boolean isZhongTai() {
        return ErpVersionType.isYunFan() || AppSettings.isZtSystem();
    }

    @Override
    public void otherPay(PayBean payBean) {
        iCombinePay.otherPay(payBean);
    }

    /**
     * Collects pay-list entries with payFlag "1" and a non-blank payWay into mOtherPayList, and
     * returns a single aggregated "其他支付" button with an empty payWay and round flag "0". The check
     * is on the list's size, so entries already held from before also produce the button. A null
     * payList returns null.
     */
    @Override
    public PaymentBean getOtherPayBean(List<GetPaymentListsPayBean> payList) {
        if (payList != null) {
            for (GetPaymentListsPayBean payBean : payList) {
                boolean otherPayFlag = "1".equals(payBean.getPayFlag()) && CommonUtils.isNotBlank(payBean.getPayWay());
                if (otherPayFlag) {
                    mOtherPayList.add(payBean);
                }
            }
            if (mOtherPayList.size() > 0) {
                return newPaymentBean("其他支付", "", "0");
            }
        }
        return null;
    }

    /**
     * True when some recorded member-card payment carries the same card number; a null cardNo
     * gives false.
     */
    @Override
    public boolean existSameVipPay(String cardNo) {
        if (cardNo != null) {
            for (Payment<?, ?> payment : vipPayments) {
                VipInfoResp vipInfo = payment.getPayBean().getVipInfoResp();
                if (vipInfo != null && cardNo.equals(vipInfo.getCardNo())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public MultiConsumeCouponAfterReq getMultiConsumeCouponAfter() {
        return iCombinePay.getMultiConsumeCouponAfter();
    }

    @Override
    public List<DeleteRePayOrderReqVo> getDelRePayOrderReqVos() {
        return iCombinePay.getDelRePayOrderReqVos();
    }

    /**
     * Keeps only payments whose PayBean reports isVipPay(); other tenders are ignored.
     */
    private void addVipPayment(Payment<?, ?> payment) {
        if (payment != null) {
            PayBean payBean = payment.getPayBean();
            if (payBean.isVipPay()) {
                vipPayments.add(payment);
            }
        }
    }

    /**
     * Sums the current card balances of all recorded member-card payments via
     * PriceNumberHelper.getAmt2. With no member-card payments the sum stays 0.00, so the method
     * returns true.
     */
    @Override
    public boolean allVipBalanceAmtIsZero() {
        double totalVipBalanceAmt = 0.00;
        for (Payment<?, ?> payment : vipPayments) {
            VipInfoResp vipInfo = payment.getPayBean().getVipInfoResp();
            if (vipInfo != null) {
                totalVipBalanceAmt += PriceNumberHelper.getAmt2(vipInfo.getCardAmt());
            }
        }
        return totalVipBalanceAmt == 0.00;
    }

    /**
     * Lowers the stored balance of the card just used by this payment's amount, through
     * PriceNumberHelper.subAmt. This changes the VipInfoResp object held by the matching recorded
     * payment.
     */
    private void subVipBalanceAmt(Payment<?, ?> payment) {
        if (payment != null) {
            PayBean payBean = payment.getPayBean();
            VipInfoResp vipInfo = payBean.getVipInfoResp();
            if (payBean.isVipPay() && vipInfo != null) {
                for (Payment<?, ?> tmpPayment : vipPayments) {
                    VipInfoResp tmpVipInfo = tmpPayment.getPayBean().getVipInfoResp();
                    // Only the first recorded payment with this card number is updated. Because
                    // addVipPayment has already run, the current payment guarantees at least one
                    // match.
                    if (tmpVipInfo.getCardNo().equals(vipInfo.getCardNo())) {
                        tmpVipInfo.setCardAmt(PriceNumberHelper.subAmt(tmpVipInfo.getCardAmt(), payment.getPayAmt()));
                        break;
                    }
                }
            }
        }
    }

    private void callDisplayPayAmt(String payName, String text) {
        if (callBack != null) {
            callBack.displayPayAmt(payName, text);
        }
    }

    /**
     * Picks the text by display name. "享钱支付" shows only this payment's amount. "其他支付" lists each
     * paidBeans entry with that display name as payName, " ¥" and its total, one per line. "会员卡"
     * lists each member-card payment by card number, one per payment rather than per card. "优惠券"
     * prefixes "减现". Any other tender shows its accumulated total for the payWay.
     */
    private void displayPayAmt(Payment<?, ?> payment) {
        if (payment != null) {
            PayBean payBean = payment.getPayBean();
            double payAmt = payment.getPayAmt();
            String displayPayName = payBean.getDisplayPayName();
            if ("享钱支付".equals(displayPayName)) {
                String displayPayAmt = PriceNumberHelper.displayAmt(payAmt);
                callDisplayPayAmt("享钱支付", "¥" + displayPayAmt);
            } else if ("其他支付".equals(displayPayName)) {
                StringBuilder displayPayAmt = new StringBuilder();
                for (PaidBean paidBean : paidBeans) {
                    String displayName = paidBean.getDisplayPayName();
                    if ("其他支付".equals(displayName)) {
                        double paidAmt = paidBean.getPaidAmt();
                        String _paidAmt = PriceNumberHelper.displayAmtScale2(paidAmt);
                        displayPayAmt.append(paidBean.getPayName()).append(" ¥").append(_paidAmt).append("\n");
                    }
                }
                // trim() drops the trailing newline left by the last appended line.
                callDisplayPayAmt("其他支付", displayPayAmt.toString().trim());
            } else if ("会员卡".equals(displayPayName)) {
                StringBuilder displayPayAmt = new StringBuilder();
                for (Payment<?, ?> _payment : vipPayments) {
                    VipInfoResp vipInfoResp = _payment.getPayBean().getVipInfoResp();
                    if (vipInfoResp != null) {
                        String cardNo = vipInfoResp.getCardNo();
                        double paidAmt = _payment.getPayAmt();
                        String _paidAmt = PriceNumberHelper.displayAmtScale2(paidAmt);
                        displayPayAmt.append(cardNo).append(" ¥").append(_paidAmt).append("\n");
                    }
                }
                callDisplayPayAmt("会员卡", displayPayAmt.toString().trim());
            } else if ("优惠券".equals(displayPayName)) {
                // Unlike the other branches, this amount comes from the PayBean rather than from
                // the Payment.
                double paidAmt = payBean.getPayAmt();
                String displayPaidAmt = PriceNumberHelper.displayAmt(paidAmt);
                callDisplayPayAmt("优惠券", "减现 ¥" + displayPaidAmt);
            } else {
                double paidAmt = getPaidAmt(payBean.getPayWay());
                String displayPaidAmt = PriceNumberHelper.displayAmt(paidAmt);
                callDisplayPayAmt(payBean.getDisplayPayName(), "¥" + displayPaidAmt);
            }
        }
    }

    /**
     * Builds a button with the given name, payWay and round flag, and picks its icon by exact
     * name; unknown names get the other_pay icon. A null name returns null.
     */
    private PaymentBean newPaymentBean(String payName, String payWay, String payRoundFlag) {
        if (payName != null) {
            PaymentBean paymentBean = new PaymentBean();
            paymentBean.setPayName(payName);
            paymentBean.setPayWay(payWay);
            paymentBean.setRoundFlag(payRoundFlag);
            if ("现金支付".equals(paymentBean.getPayName())) {
                paymentBean.setPayIcon(R.mipmap.cash_pay);
            } else if ("享钱支付".equals(paymentBean.getPayName())) {
                paymentBean.setPayIcon(R.mipmap.xdd_pay);
            } else if ("会员卡".equals(paymentBean.getPayName())) {
                paymentBean.setPayIcon(R.mipmap.vip_pay);
            } else if ("优惠券".equals(paymentBean.getPayName())) {
                paymentBean.setPayIcon(R.mipmap.coupon_pay);
            } else if ("整单折让".equals(paymentBean.getPayName())) {
                paymentBean.setPayIcon(R.mipmap.discount_pay);
            } else if ("积分支付".equals(paymentBean.getPayName())) {
                paymentBean.setPayIcon(R.mipmap.integral_pay);
            } else {
                paymentBean.setPayIcon(R.mipmap.other_pay);
            }
            return paymentBean;
        } else {
            return null;
        }
    }

    /**
     * Merges the payment into paidBeans by payWay. For example, if payWay "01" already holds 20.00
     * and a 5.50 payment with payWay "01" arrives, that entry becomes sumAmt2(20.00, 5.50) and no
     * second entry is added. A new payWay appends an entry carrying this payment's names.
     */
    private void addPaidList(Payment<?, ?> payment) {
        if (payment != null) {
            PayBean payBean = payment.getPayBean();
            double payAmt = payment.getPayAmt();
            if (paidBeans.size() == 0) {
                paidBeans.add(new PaidBean(payAmt, payBean.getPayWay(), payBean.getPayName(), payBean.getDisplayPayName()));
            } else {
                PaidBean paidBean = null;
                for (PaidBean _paidBean : paidBeans) {
                    if (_paidBean.getPayWay().equals(payBean.getPayWay())) {
                        paidBean = _paidBean;
                    }
                }
                if (paidBean != null) {
                    double sumPayAmt = PriceNumberHelper.sumAmt2(paidBean.getPaidAmt(), payment.getPayAmt());
                    paidBean.setPaidAmt(sumPayAmt);
                } else {
                    paidBeans.add(new PaidBean(payAmt, payBean.getPayWay(), payBean.getPayName(), payBean.getDisplayPayName()));
                }
            }
        }
    }

    /**
     * Finds the first pay-list entry with payFlag "0" whose trimmed payName equals the requested
     * name, and builds a button from its payWay and round flag.
     */
    private PaymentBean getMainPaymentBean(String payName, List<GetPaymentListsPayBean> payList) {
        if (payName != null) {
            GetPaymentListsPayBean payBean = null;
            if (payList != null) {
                for (GetPaymentListsPayBean _payBean : payList) {
                    if ("0".equals(_payBean.getPayFlag())) {
                        if (_payBean.getPayName() != null && payName.equals(_payBean.getPayName().trim())) {
                            payBean = _payBean;
                            break;
                        }
                    }
                }
            }

            if (payBean != null) {
                PaymentBean paymentBean = newPaymentBean(payName, payBean.getPayWay(), payBean.getRoundFlag());
                if (paymentBean != null) {
                    if ("享钱支付".equals(payName)) {
                        paymentBean.setHint("微信、支付宝等");
                    }
                    return paymentBean;
                }
            } else if (SettingsHolder.settings.pageSize == 2) {
                // With no matching entry, pageSize 2 still yields a button, using payWay "X" and
                // round flag "0". Since newPaymentBean only returns null for a null name, this
                // branch always returns a button.
                PaymentBean paymentBean = newPaymentBean(payName, "X", "0");
                if (paymentBean != null) {
                    if ("享钱支付".equals(payName)) {
                        paymentBean.setHint("微信、支付宝等");
                    }
                    return paymentBean;
                }
            }
        }
        return null;
    }

    /**
     * Returns the running total recorded for payWay, or 0.00 when payWay is null or has no entry
     * yet.
     */
    private double getPaidAmt(String payWay) {
        double paidAmt = 0.00;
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
     * Button order is 享钱支付, then 现金支付, then (for pageSize 1 only) 抖音券, 会员卡, 优惠券, 整单折让 and 积分支付,
     * and finally the aggregated 其他支付. Missing names are skipped, except under pageSize 2, where
     * the fallback in getMainPaymentBean always creates the first two.
     */
    @Override
    public List<PaymentBean> getPaymentList(List<GetPaymentListsPayBean> payList) {
        if (payList != null) {
            AppSettings settings = SettingsHolder.settings;
            if (settings.pageSize == 2) {
                // The database setting takes precedence; the shared-preference value, defaulting
                // to false, is used only when no such setting row exists.
                SysSetting onlyXddPayToCharge = SysSettingHelper.querySetting("OnlyXddPayToCharge");
                boolean onlyXddPay;
                if (onlyXddPayToCharge != null) {
                    onlyXddPay = SysSettingHelper.toBoolean(onlyXddPayToCharge);
                } else {
                    onlyXddPay = SpHelper.getInstance("").preferences.getBoolean("OnlyXddPayToCharge", false);
                }
                // With this flag on, the list holds only the 享钱支付 button and the remaining steps
                // are skipped.
                if (onlyXddPay) {
                    PaymentBean xddPaymentBean = getMainPaymentBean("享钱支付", payList);
                    if (xddPaymentBean != null) {
                        mainPaymentBeans.add(xddPaymentBean);
                    }
                    return mainPaymentBeans;
                }
            }

            PaymentBean xddPaymentBean = getMainPaymentBean("享钱支付", payList);
            if (xddPaymentBean != null) {
                mainPaymentBeans.add(xddPaymentBean);
            }

            PaymentBean cashPaymentBean = getMainPaymentBean("现金支付", payList);
            if (cashPaymentBean != null) {
                mainPaymentBeans.add(cashPaymentBean);
            }

            if (settings.pageSize == 1) {
                PaymentBean douYinCouponPaymentBean = getMainPaymentBean("抖音券", payList);
                if (douYinCouponPaymentBean != null) {
                    mainPaymentBeans.add(douYinCouponPaymentBean);
                }

                PaymentBean vipPaymentBean = getMainPaymentBean("会员卡", payList);
                if (vipPaymentBean != null) {
                    mainPaymentBeans.add(vipPaymentBean);
                }

                PaymentBean couponPaymentBean = getMainPaymentBean("优惠券", payList);
                if (couponPaymentBean != null) {
                    mainPaymentBeans.add(couponPaymentBean);
                }

                // 整单折让 is offered only when CashierGrantUtils.checkDiscount() allows it.
                if (CashierGrantUtils.checkDiscount()) {
                    PaymentBean discountPaymentBean = getMainPaymentBean("整单折让", payList);
                    if (discountPaymentBean != null) {
                        mainPaymentBeans.add(discountPaymentBean);
                    }
                }

                if (!isZhongTai()) {
                    PaymentBean integralPaymentBean = getMainPaymentBean("积分支付", payList);
                    if (integralPaymentBean != null) {
                        mainPaymentBeans.add(integralPaymentBean);
                    }
                }
            }

            PaymentBean otherPaymentBean = getOtherPayBean(payList);
            if (otherPaymentBean != null) {
                mainPaymentBeans.add(otherPaymentBean);
            }
        } else if (SettingsHolder.settings.pageSize == 2) {
            PaymentBean xddPaymentBean = getMainPaymentBean("享钱支付", new ArrayList<GetPaymentListsPayBean>());
            if (xddPaymentBean != null) {
                mainPaymentBeans.add(xddPaymentBean);
            }
        }

        return mainPaymentBeans;
    }

    /**
     * Running total for one payWay, together with the names used when displaying it. addPaidList
     * creates and updates these entries.
     */
    public static class PaidBean {

        private String payWay;
        private String payName;
        private String displayPayName;
        private double paidAmt;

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
