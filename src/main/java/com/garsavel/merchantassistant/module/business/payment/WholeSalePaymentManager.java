/*
 * Runs the wholesale checkout payment flow: each public payment method builds a Payment, runs it,
 * and on success adds to the running paid total, keeps the payment's request bean as the only
 * entry in payList, reports paying and calls insertOrder. For non-享钱 payments insertOrder uploads
 * the request with wsfund2, stores it locally with upFlag "1" and reports paySucceed with the
 * stored change. For 享钱 payments it first calls wsfund1, then starts a third-party payment or
 * refund depending on the sign of the amount. The third-party result, from the pay callback or
 * from searchXddOrder, goes to updateOrder, which uploads it once and stores the upload outcome
 * locally.
 */
package com.garsavel.merchantassistant.module.business.payment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.google.gson.Gson;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseDaggerActivity;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.WholeSalePosPayssReq;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.XddPayToolNew;
import com.library.base.base.IView;
import com.uber.autodispose.AutoDispose;
import com.jalsafen.pay.bean.XddOrderInfoBean;
import com.jalsafen.pay.bean.XddParamsBean;
import com.jalsafen.pay.service.SearchCallback;
import com.jalsafen.pay.service.XddCallback;
import app.config.AppSettings;
import app.defaults.AppHelper;
import io.reactivex.disposables.Disposable;
import logging.AppLog;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Instance fields carry state from a payment's success through the server calls to the third-party
 * result callbacks, so each method acts on whatever the last successful payment stored.
 */
public class WholeSalePaymentManager implements LifecycleObserver {

    private final Api api = GlobeUtil.api;
    private final DBManager dbManager = GlobeUtil.dbManager;

    /**
     * After any payment success this holds exactly one request, because each success replaces the
     * list with a new one; insertOrder, xddReFund and the 享钱 result callbacks all read index 0.
     */
    private List<WholeSalePosPayssReq> payList = new ArrayList<>();
    private final IView iView;
    private final CallBack callback;
    /**
     * Running total, added with add2 on every successful payment and never reset in this class;
     * for example cash 50 then vip 30 reports 80 to paying.
     */
    private double paidAmt;
    /**
     * Holds the subscription of the latest wsfund1 or wsfund2 request; insertOrder disposes it
     * before starting a new upload, so an earlier request's result is dropped.
     */
    private Disposable refundDisposable;
    /**
     * Counts results passed to updateOrder since the last 享钱 pay or refund started; xddPayFund and
     * xddReFund reset it to 0 so that only the first of several results, such as a pay callback
     * and a later query, gets uploaded.
     */
    private int receivedXddPayResultCount = 0;
    /**
     * Change from the last cash, bank card or other payment, passed to paySucceed once the upload
     * succeeds.
     */
    private double mChange;
    /**
     * 享钱 order number saved by xddPayment and reused by onSearch and by both third-party calls.
     */
    private String xddOrderNo = "";
    /**
     * Signed 享钱 amount: above zero starts a payment, zero or below starts a refund of its absolute
     * value.
     */
    private double xddPayAmt ;
    /**
     * Chooses the branch in insertOrder; xddPayment sets it to true and every other successful
     * payment sets it to false.
     */
    private boolean xddPay;

    /**
     * Receives every outcome; each call site checks for null first, so a manager built with a null
     * callback still runs its uploads silently.
     */
    public interface CallBack {

        void payFailed(WholeSalePaymentManager manager, String msg);

        /**
         * Called before any upload starts, with the running total rather than the single payment's
         * amount.
         */
        void paying(WholeSalePaymentManager manager, Payment<?, ?> payment, double amt);

        void paySucceed(WholeSalePaymentManager manager, double change);

        /**
         * Raised only by searchXddOrder, with the queried order number, while payFailed covers
         * every other failure.
         */
        void xddPayFailed(String xddOrderNo, String msg);

    }

    public WholeSalePaymentManager(IView iView, CallBack callback) {
        this.iView = iView;
        this.callback = callback;
    }

    /**
     * Single entry point after a payment succeeds; it reads the one pending request in payList and
     * picks the 享钱 or the direct upload path.
     */
    private void insertOrder() {
        if (refundDisposable != null) {
            refundDisposable.dispose();
        }
        // With no pending request there is nothing to upload, so no callback fires at all.
        if (payList.isEmpty()) return;

        if (xddPay) {
            AppLog.log("享钱支付 payList.size()" + payList.size());

            // For 享钱 the request is first sent to wsfund1, and the third-party step only starts
            // after that call succeeds.
            WholeSalePosPayssReq wholeSalePosPayssReq = payList.get(0);
            api.wsfund1(wholeSalePosPayssReq)
                    .doOnSubscribe(disposable -> refundDisposable = disposable)
                    .as(AutoDispose.autoDisposable(
                            CommonUtils.getScopeUntilEvent(iView.getActivity(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ProgressSubscriber<>(iView.getActivity(), new AbstractOnNextListener<HttpResult>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (callback != null) {
                                callback.payFailed(WholeSalePaymentManager.this, e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(HttpResult httpResult) {
                            if (ApiResultUtils.isSucceeded(httpResult)) {
                                // A positive amount is paid as-is with two decimals; otherwise the
                                // amount is negated and multiplied by 100, so -12.5 becomes 1250
                                // before formatFourDecimals turns it into the refund text.
                                if (xddPayAmt > 0) {
                                    AppLog.log("xddPayFund");
                                    xddPayFund(xddOrderNo, CommonUtils.formatOptionalTwoDecimals(xddPayAmt));
                                } else {
                                    AppLog.log("xddReFund");
                                    xddReFund(xddOrderNo,
                                            CommonUtils.formatFourDecimals(CommonUtils.multiply2(-xddPayAmt, 100)));
                                }
                            } else {
                                // When wsfund1 reports failure no third-party call starts and the
                                // server message is passed on.
                                if (callback != null) {
                                    callback.payFailed(WholeSalePaymentManager.this, httpResult.getMessage());
                                }
                            }
                        }
                    }));
        } else {
            // Non-享钱 payments skip wsfund1 and upload directly.
            postOrder(payList.get(0));
        }
    }

    /**
     * Reads one top-level key from a JSON text and returns its raw value.
     */
    private Object parseKey(String key, String json) {
        if (CommonUtils.isNotBlank(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has(key)) {
                    return jsonObject.get(key);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.log(e.getMessage());
            }
        }
        // Returns "" for blank text, an absent key or any parse error, so callers receive a String
        // in those cases.
        return "";
    }

    /**
     * 上传支付是订单到服务器
     */
    private void postOrder(WholeSalePosPayssReq wholeSalePosPayssReq) {
        // Direct upload used for cash, bank card, other and vip payments; success is reported only
        // after the server confirms.
        api.wsfund2(wholeSalePosPayssReq)
                .doOnSubscribe(disposable -> refundDisposable = disposable)
                .as(AutoDispose.autoDisposable(
                        CommonUtils.getScopeUntilEvent(iView.getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<>(iView.getActivity(), new AbstractOnNextListener<HttpResult>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callback != null) {
                            callback.payFailed(WholeSalePaymentManager.this, e.toString());
                        }
                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (ApiResultUtils.isSucceeded(httpResult)) {
                            AppLog.log(httpResult.getMessage());
                            // Marking the request uploaded before saving lets the stored row
                            // record that this request reached the server.
                            wholeSalePosPayssReq.setUpFlag("1");
                            updateLocal(wholeSalePosPayssReq);
                            if (callback != null) {
                                callback.paySucceed(WholeSalePaymentManager.this, mChange);
                            }
                        } else {
                            if (callback != null) {
                                callback.payFailed(WholeSalePaymentManager.this, httpResult.getMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * insertOrReplace replaces a stored row with the same key, so saving after each upload attempt
     * updates the request's record instead of adding another; null requests are ignored.
     */
    private void updateLocal(WholeSalePosPayssReq wholeSalePosPayssReq) {
        if (wholeSalePosPayssReq != null) {
            dbManager.getSession()
                    .getWholeSalePosPayssReqDao()
                    .insertOrReplace(wholeSalePosPayssReq);
            AppLog.log("insertOrReplace");
        }
    }

    // region 线上享钱退款

    private void xddPayFund(String orderNo, String price) {
        AppLog.log("【享钱支付】order_no:" + orderNo + " money:" + price);
        // Resetting here lets updateOrder accept the first result of this new payment attempt.
        receivedXddPayResultCount = 0;
        // The amount travels as formatted text and is converted back to a double for the payment
        // tool.
        XddPayToolNew.getInstance().startToPay(CommonUtils.toDouble(price), orderNo, new XddParamsBean(),
                new com.jalsafen.pay.service.PayCallback() {
                    @Override
                    public void onCancel(XddOrderInfoBean xddOrderInfoBean) {
                        AppLog.log("【享钱支付结果】取消:" + xddOrderInfoBean);
                        if (callback != null) {
                            callback.payFailed(WholeSalePaymentManager.this, "取消支付");
                        }
                    }

                    @Override
                    public void onFailure(XddOrderInfoBean xddOrderInfoBean) {
                        AppLog.log("【享钱支付结果】失败:" + xddOrderInfoBean);
                        if (callback != null) {
                            callback.payFailed(WholeSalePaymentManager.this, xddOrderInfoBean.getMsg());
                        }
                    }

                    @Override
                    public void onSearch(String input) {
                        // The text passed in is ignored; the query always uses the order number
                        // stored by xddPayment.
                        searchXddOrder(xddOrderNo);
                    }

                    @Override
                    public void onSuccess(XddOrderInfoBean xddOrderInfoBean) {
                        AppLog.log("【享钱支付结果】成功：" + xddOrderInfoBean);
                        // The third-party serial number and the mapped pay way are written into
                        // the pending request before it is uploaded.
                        WholeSalePosPayssReq wholeSalePosPayssReq = payList.get(0);
                        wholeSalePosPayssReq.setXddNo(xddOrderInfoBean.getData().getSn());
                        wholeSalePosPayssReq.setPayWay(XddPayToolNew.
                                getPayWay(xddOrderInfoBean.getData().getPayment_method_name()).getPayWay());
                        // Only under the YunFan ERP version is the whole result also kept on the
                        // request as Gson JSON.
                        if (ErpVersionType.isYunFan()) {
                            if (xddOrderInfoBean.getData() != null) {
                                String json = new Gson().toJson(xddOrderInfoBean);
                                wholeSalePosPayssReq.setXddOrderInfoBean(json);
                            }
                        }
                        updateOrder(wholeSalePosPayssReq);
                    }
                });
    }

    /**
     * Refunds through the payment tool, passing the pending request's sheet number as the
     * third-party number, or "" when there is no pending request.
     */
    private void xddReFund(String orderNo, String price) {
        String thirdNo = "";
        if (payList != null && !payList.isEmpty()) {
            WholeSalePosPayssReq wholeSalePosPayssReq = payList.get(0);
            if (wholeSalePosPayssReq != null) {
                thirdNo = wholeSalePosPayssReq.getSheetNo();
            }
        }
        // The refund password comes from app settings and is not entered here.
        String refundPwd = AppSettings.getRefundPwd();
        AppLog.log("【享钱退款】order_no:" + orderNo + " money:" + price + " thirdNo:" + thirdNo);
        receivedXddPayResultCount = 0;
        XddPayToolNew.getInstance().reFund(orderNo, price, thirdNo, refundPwd, new XddCallback() {

            @Override
            public void onFailure(Object result) {
                AppLog.log("【享钱退款结果】失败:" + result.toString());
                if (callback != null) {
                    // The failure result's text is read as JSON and its msg value is shown.
                    callback.payFailed(WholeSalePaymentManager.this, (String) parseKey("msg", result.toString()));
                }
            }

            @Override
            public void onSuccess(Object result) {
                AppLog.log(new StringBuilder().append("【享钱退款结果】成功：").append(result != null ? result.toString() : "").toString());
                if (result != null) {
                    // A non-null success result is handled as JSON text, and a code of 0 means the
                    // refund went through.
                    String json = (String) result;
                    WholeSalePosPayssReq wholeSalePosPayssReq;
                    if (((int) parseKey("code", json) == 0)) {
                        wholeSalePosPayssReq = payList.get(0);
                        // Unlike the pay path, the order number sent to the tool is stored as the
                        // serial number, and the pay way comes from pay_type_name.
                        wholeSalePosPayssReq.setXddNo(orderNo);
                        wholeSalePosPayssReq.setPayWay(
                                XddPayToolNew.getPayWay((String) parseKey("pay_type_name", json)).getPayWay());
                        updateOrder(wholeSalePosPayssReq);
                    } else {
                        // A result that arrives through onSuccess but carries a non-zero code is
                        // still reported as a failure.
                        if (callback != null) {
                            callback.payFailed(WholeSalePaymentManager.this, (String) parseKey("msg", result.toString()));
                        }
                    }
                }
            }
        });
    }
    // endregion

    /**
     * 现金支付
     */
    public void cashPayment(double payAmt, double goodsTotalPayment, String remark, String appNo) {
        // The cash Payment works out the change and returns the request bean that insertOrder
        // uploads.
        Payment cashPayment = new WholeSaleCashPayment(new PayBean(payAmt), goodsTotalPayment, remark, appNo);
        cashPayment.pay(new Payment.PayCallback<WholeSalePosPayssReq, Double>() {
            @Override
            public void payFailed(Payment payment, String msg) {
                if (callback != null) {
                    callback.payFailed(WholeSalePaymentManager.this, msg);
                }
            }

            @Override
            public void paySucceed(Payment<WholeSalePosPayssReq, Double> payment, Double change) {
                xddPay = false;
                // Adds the amount requested by the caller, not a value read back from the payment.
                paidAmt = CommonUtils.add2(paidAmt, payAmt);
                payList = new ArrayList<>();
                payList.add(payment.getPayWayBean());
                if (callback != null) {
                    callback.paying(WholeSalePaymentManager.this, cashPayment, paidAmt);
                }
                mChange = change;
                insertOrder();
            }
        });
    }

    /**
     * 银行卡支付
     */
    public void bankCarPayment(double payAmt, double goodsTotalPayment, String appNo, String bankNo) {
        // The local variable's name is shared with the cash method, but it holds a bank card
        // payment that carries the bank number.
        Payment cashPayment = new WholeSaleBankCardPayment(new PayBean(payAmt), goodsTotalPayment, bankNo, appNo);
        cashPayment.pay(new Payment.PayCallback<WholeSalePosPayssReq, Double>() {
            @Override
            public void payFailed(Payment payment, String msg) {
                if (callback != null) {
                    callback.payFailed(WholeSalePaymentManager.this, msg);
                }
            }

            @Override
            public void paySucceed(Payment<WholeSalePosPayssReq, Double> payment, Double change) {
                xddPay = false;
                paidAmt = CommonUtils.add2(paidAmt, payAmt);
                payList = new ArrayList<>();
                payList.add(payment.getPayWayBean());
                if (callback != null) {
                    callback.paying(WholeSalePaymentManager.this, cashPayment, paidAmt);
                }
                mChange = change;
                insertOrder();
            }
        });
    }

    /**
     * 享钱支付
     *
     * @param xddNo 享钱订单编号
     */
    public void xddPayment(double payAmt, double goodsTotalPayment, String remark, String appNo, String xddNo) {
        // This local variable shadows the xddPay field, which is why the success handler qualifies
        // the field with WholeSalePaymentManager.this.
        Payment xddPay = new WholeSaleXddPayment(new PayBean(payAmt), goodsTotalPayment, remark, appNo, xddNo);
        xddPay.pay(new Payment.PayCallback<WholeSalePosPayssReq, Boolean>() {
            @Override
            public void payFailed(Payment payment, String msg) {
                if (callback != null) {
                    callback.payFailed(WholeSalePaymentManager.this, msg);
                }
            }

            @Override
            public void paySucceed(Payment<WholeSalePosPayssReq, Boolean> payment, Boolean result) {
                WholeSalePaymentManager.this.xddPay = true;
                // The total grows by the payment's own amount, while xddPayAmt below keeps the
                // caller's signed value, which decides pay or refund.
                paidAmt = CommonUtils.add2(paidAmt, payment.getPayAmt());
                payList = new ArrayList<>();
                payList.add(payment.getPayWayBean());
                // Stored for the later wsfund1 result, the third-party calls and onSearch.
                xddOrderNo = xddNo;
                xddPayAmt = payAmt;
                if (callback != null) {
                    callback.paying(WholeSalePaymentManager.this, payment, paidAmt);
                }
                AppLog.log("享钱支付insertOrder");
                insertOrder();
            }
        });
    }

    /**
     * 其他支付
     */
    public void otherPayment(double payAmt, double disAmount, String remark, String appNo, String payWay) {
        // The inline Payment succeeds right away with no device or server step and reports its pay
        // amount as the second value, which paySucceed below stores as mChange.
        Payment other = new Payment<WholeSalePosPayssReq, Double>(new PayBean(payAmt), remark) {
            @Override
            public void pay(PayCallback<WholeSalePosPayssReq, Double> callback) {
                AppLog.log("其他支付 应付金额amt: " + getPayAmt());
                AppLog.log("其他支付 抹零金额disAmount: " + disAmount);
                if (callback != null) {
                    callback.paySucceed(this, getPayAmt());
                }
            }

            @Override
            public WholeSalePosPayssReq getPayWayBean() {
                WholeSalePosPayssReq wholeSalePosPayssReq = new WholeSalePosPayssReq();
                wholeSalePosPayssReq.setSheetNo(getSheetNo());
                wholeSalePosPayssReq.setPayWay(payWay);
                wholeSalePosPayssReq.setPayAmount(FilterBean.doubleToString(getPayAmt()));
                // The discount is formatted with four decimals, while the pay amount is converted
                // by FilterBean.doubleToString.
                wholeSalePosPayssReq.setDisAmount(CommonUtils.formatDecimal(disAmount, 4));
                wholeSalePosPayssReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
                wholeSalePosPayssReq.setBranchNo(AppHelper.getShopCode());
                wholeSalePosPayssReq.setAppNo(appNo);
                return wholeSalePosPayssReq;
            }
        };
        other.pay(new Payment.PayCallback<WholeSalePosPayssReq, Double>() {
            @Override
            public void payFailed(Payment payment, String msg) {
                if (callback != null) {
                    callback.payFailed(WholeSalePaymentManager.this, msg);
                }
            }

            @Override
            public void paySucceed(Payment<WholeSalePosPayssReq, Double> payment, Double change) {
                xddPay = false;
                paidAmt = CommonUtils.add2(paidAmt, payAmt);
                payList = new ArrayList<>();
                payList.add(payment.getPayWayBean());
                if (callback != null) {
                    callback.paying(WholeSalePaymentManager.this, other, paidAmt);
                }
                mChange = change;
                insertOrder();
            }
        });
    }

    /**
     * 会员支付
     */
    public void vipPayment(double payAmt, double goodsTotalPayment, String vipNo, String pwd, String appNo, double amt) {
        // The vip Payment gets the member number, the password and the extra amount, and its
        // success handler adds the payment's own amount to the total.
        Payment vipPayment = new WholeSaleVipPayment(new PayBean(payAmt), goodsTotalPayment, vipNo, pwd, appNo, amt);
        vipPayment.pay(new Payment.PayCallback<WholeSalePosPayssReq, Double>() {
            @Override
            public void payFailed(Payment payment, String msg) {
                if (callback != null) {
                    callback.payFailed(WholeSalePaymentManager.this, msg);
                }
            }

            @Override
            public void paySucceed(Payment<WholeSalePosPayssReq, Double> payment, Double change) {
                xddPay = false;
                paidAmt = CommonUtils.add2(paidAmt, payment.getPayAmt());
                payList = new ArrayList<>();
                payList.add(payment.getPayWayBean());
                if (callback != null) {
                    callback.paying(WholeSalePaymentManager.this, payment, paidAmt);
                }
                insertOrder();
            }
        });
    }

    /**
     * 查询享钱支付结果
     *
     * @param xddOrderNo 享钱订单编号
     */
    public void searchXddOrder(String xddOrderNo) {
        // Shows a loading view while the query runs; each callback below except onNum dismisses
        // it.
        if (iView.getActivity() != null) {
            ((BaseDaggerActivity) iView.getActivity()).showLoading();
        }
        AppLog.log("searchXddOrder() xddOrderNo：" + xddOrderNo);
        // The two numbers are passed to the payment tool unchanged.
        XddPayToolNew.getInstance().toSearch(xddOrderNo,
                1,
                1000,
                new SearchCallback() {
                    @Override
                    public void onCancel(XddOrderInfoBean xddOrderInfoBean) {
                        if (iView.getActivity() != null) {
                            ((BaseDaggerActivity) iView.getActivity()).dismissLoading();
                        }
                        AppLog.log("searchXddOrder【享钱支付查询取消】：" + xddOrderInfoBean);
                        if (callback != null) {
                            // A cancelled or failed query is reported through xddPayFailed, which
                            // lets the screen treat a query result differently from a failed
                            // payment.
                            callback.xddPayFailed(xddOrderNo, "取消支付");
                        }
                    }

                    @Override
                    public void onFailure(XddOrderInfoBean xddOrderInfoBean) {
                        if (iView.getActivity() != null) {
                            ((BaseDaggerActivity) iView.getActivity()).dismissLoading();
                        }
                        AppLog.log("searchXddOrder【享钱支付查询失败】：" + xddOrderInfoBean);
                        if (callback != null) {
                            callback.xddPayFailed(xddOrderNo, xddOrderInfoBean.getMsg());
                        }
                    }

                    @Override
                    public void onNum(int num) {

                    }

                    @Override
                    public void onSuccess(XddOrderInfoBean xddOrderInfoBean) {
                        AppLog.log("searchXddOrder【享钱支付查询成功】：" + xddOrderInfoBean);
                        if (iView.getActivity() != null) {
                            ((BaseDaggerActivity) iView.getActivity()).dismissLoading();
                        }
                        // The pay way is mapped from the payment method name in the query result,
                        // just as in the pay callback.
                        String payWay = XddPayToolNew.getPayWay(xddOrderInfoBean.getData().getPayment_method_name())
                                .getPayWay();
                        AppLog.log("payWay" + payWay);
                        // Assumes a pending request exists, which holds after any successful
                        // payment.
                        WholeSalePosPayssReq wholeSalePosPayssReq = payList.get(0);
                        wholeSalePosPayssReq.setXddNo(xddOrderInfoBean.getData().getSn());
                        wholeSalePosPayssReq.setPayWay(payWay);
                        if (ErpVersionType.isYunFan()) {
                            if (xddOrderInfoBean.getData() != null) {
                                String json = new Gson().toJson(xddOrderInfoBean);
                                wholeSalePosPayssReq.setXddOrderInfoBean(json);
                            }
                        }
                        // Goes through updateOrder, so if the pay callback already uploaded this
                        // payment the query result is ignored.
                        updateOrder(wholeSalePosPayssReq);
                    }
                });
    }

    /**
     * 享钱支付结束后，上传支付订单信息到服务器
     */
    public void updateOrder(WholeSalePosPayssReq wholeSalePosPayssReq) {
        if (wholeSalePosPayssReq != null) {
            // The counter is raised before the check, so every result after the first one is only
            // logged.
            receivedXddPayResultCount++;
            AppLog.log("收到享钱支付结果次数 receivedXddPayResultCount=" + receivedXddPayResultCount);
            // 只上传第一次收到的支付结果
            if (receivedXddPayResultCount == 1) {
                api.wsfund2(wholeSalePosPayssReq)
                        .doOnSubscribe(disposable -> refundDisposable = disposable)
                        .as(AutoDispose.autoDisposable(
                                CommonUtils.getScopeUntilEvent(iView.getActivity(), Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new ProgressSubscriber<>(iView.getActivity(), new AbstractOnNextListener<HttpResult>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // A failed upload is still saved locally, with error count 1, the
                                // error message and upFlag "0", so the record keeps the
                                // third-party result.
                                wholeSalePosPayssReq.setUpLoadEroNum(1);
                                wholeSalePosPayssReq.setUpLoadEroMsg(e.getMessage());
                                wholeSalePosPayssReq.setUpFlag("0");
                                updateLocal(wholeSalePosPayssReq);
                                if (callback != null) {
                                    callback.payFailed(WholeSalePaymentManager.this, e.toString());
                                }
                            }

                            @Override
                            public void onNext(HttpResult httpResult) {
                                if (ApiResultUtils.isSucceeded(httpResult)) {
                                    wholeSalePosPayssReq.setUpFlag("1");
                                    updateLocal(wholeSalePosPayssReq);
                                    if (callback != null) {
                                        // Reports mChange, which holds the value from the last
                                        // cash, bank card or other payment, because a 享钱 payment
                                        // never sets it.
                                        callback.paySucceed(WholeSalePaymentManager.this, mChange);
                                    }
                                } else {
                                    // A server-side rejection is saved locally in the same way as
                                    // a network error, but the server's message is shown.
                                    wholeSalePosPayssReq.setUpLoadEroNum(1);
                                    wholeSalePosPayssReq.setUpLoadEroMsg(httpResult.getMessage());
                                    wholeSalePosPayssReq.setUpFlag("0");
                                    updateLocal(wholeSalePosPayssReq);
                                    if (callback != null) {
                                        callback.payFailed(WholeSalePaymentManager.this, httpResult.getMessage());
                                    }
                                }
                            }
                        }));
            }
        }
    }

}
