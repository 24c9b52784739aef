/*
 * Runs settlement payments and reports their progress through CallBack. Each of cashPayment,
 * otherPayment and xddPayment builds a Payment and calls pay on it. On success, payList is
 * replaced with that payment's single request bean and the amount is added to the running paidAmt.
 * CallBack.paying is then called, followed by insertOrder. The Xdd terminal flow goes through
 * XddPayToolNew, with searchXddOrder to query an order's result. updateOrder uploads a
 * WholeSalePosPayssReq once per counter reset, stores its upload flag locally and then reports
 * paySucceed with the stored change, or payFailed.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle.pay;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.garsavel.merchantassistant.base.BaseDaggerActivity;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.module.business.payment.PayBean;
import com.garsavel.merchantassistant.module.business.payment.Payment;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.ClientSettleInsertReq;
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
import com.jalsafen.pay.service.PayCallback;
import com.jalsafen.pay.service.SearchCallback;

import app.util.CommonUtils;

import app.defaults.AppHelper;
import io.reactivex.Observable;


import java.util.ArrayList;
import java.util.List;

import logging.AppLog;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import text.ConcatUtils;

public class ClientSettlePaymentManager implements LifecycleObserver {

    /**
     * Receives results from the manager. paying carries the running paid total, paySucceed carries
     * the change, and xddPayFailed is keyed by the Xdd order number instead of the manager.
     */
    public interface CallBack {
        void paying(ClientSettlePaymentManager manager, Payment<?, ?> p, double paidAmount);

        void paySucceed(ClientSettlePaymentManager manager, double change);

        void payFailed(ClientSettlePaymentManager manager, String info);

        void xddPayFailed(String xddOrderNo, String info);
    }

    /**
     * Holds the upload subscription from updateOrder so that insertOrder can dispose it before
     * starting the next step.
     */
    private Disposable refundDisposable;
    private final IView iView;
    private final CallBack callback;
    private final Api api = GlobeUtil.api;
    private final DBManager dbManager = GlobeUtil.dbManager;
    /**
     * paidAmt accumulates across every successful payment on this instance. mChange is set only by
     * the cash and other success paths, and updateOrder later reports it.
     */
    private double mChange, paidAmt;
    /**
     * Replaced with a new list holding exactly one bean on each success, so it never grows past
     * one entry.
     */
    private List<ClientSettleInsertReq> payList = new ArrayList<>();

    /**
     * Counts updateOrder calls with a request since the last xddPayFund. Only the call that brings
     * it to 1 uploads.
     */
    private int receivedXddPayResultCount = 0;
    /**
     * Set to true by xddPayment and to false by the cash and other paths. insertOrder uses it to
     * choose its branch.
     */
    private boolean xddPay;
    private String xddOrderNo = "";
    private double xddPayAmt;


    public ClientSettlePaymentManager(IView iView, CallBack callback) {
        this.iView = iView;
        this.callback = callback;
    }


    /**
     * Cancels any running upload, then acts on the latest payment bean. It does nothing if no
     * payment has succeeded yet.
     */
    private void insertOrder() {

        if (null != refundDisposable) {
            refundDisposable.dispose();
        }

        if(payList.isEmpty()){
            return;
        }
        // Xdd payments only log here. Cash and other payments hand their single bean to postOrder.
        if (xddPay) {
            AppLog.log("享钱支付 payList.size()"+payList.size());
        } else {
            postOrder(payList.get(0));
        }
    }

    /**
     * Returns the value stored under key in the JSON text, for example Integer 1 for key "a" in
     * {"a":1}. It returns an empty string when the text is empty, the key is absent or parsing
     * throws.
     */
    private Object parseKey(String key, String json) {
        if (CommonUtils.isNotEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                if (object.has(key)) {
                    return object.get(key);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.log(e.getMessage());
            }
        }
        return "";
    }

    private void postOrder(ClientSettleInsertReq clientSettleInsertReq) {

    }

    /**
     * Persists the request through the DAO's insertOrReplace so its upload flag and error fields
     * survive. A null request is ignored.
     */
    private void updateLocal(WholeSalePosPayssReq wholeSalePosPayssReq){
        if(null != wholeSalePosPayssReq) {
            dbManager.getSession().getWholeSalePosPayssReqDao().insertOrReplace(wholeSalePosPayssReq);
            AppLog.log("insertOrReplace");
        }
    }

    /**
     * Starts a terminal payment of money, parsed with parseDoubleSafe, for order_no. Cancel and
     * failure go to payFailed.
     */
    private void xddPayFund(String order_no, String money) {

        AppLog.log(ConcatUtils.concat4Text("【享钱支付】order_no:", order_no, " money:", money));
        // Resetting here lets the next updateOrder call upload again.
        receivedXddPayResultCount = 0;
        XddPayToolNew.getInstance().startToPay(
                CommonUtils.parseDoubleSafe(money), order_no, new XddParamsBean(), new PayCallback() {
                    @Override
                    public void onCancel(XddOrderInfoBean xddOrderInfoBean) {
                        AppLog.log("【享钱支付结果】取消:" + xddOrderInfoBean);
                        callback.payFailed(ClientSettlePaymentManager.this, "取消支付");
                    }

                    @Override
                    public void onFailure(XddOrderInfoBean xddOrderInfoBean) {
                        AppLog.log("【享钱支付结果】失败:" + xddOrderInfoBean);
                        if (null != callback){
                            callback.payFailed(ClientSettlePaymentManager.this, xddOrderInfoBean.getMsg());
                        }
                    }

                    @Override
                    public void onSearch(String s) {
                        // Queries the order number held in the xddOrderNo field, which xddPayment
                        // sets, not the order_no argument.
                        searchXddOrder(xddOrderNo);
                    }


                    @Override
                    public void onSuccess(XddOrderInfoBean xddOrderInfoBean) {
                        AppLog.log("【享钱支付结果】成功："+xddOrderInfoBean);
                        // Reads the first entry, so payList must be non-empty here or get(0)
                        // throws.
                        ClientSettleInsertReq clientSettleInsertReq = payList.get(0);
                    }
                });
    }

    /**
     * Pays amt in cash against receivedAmt. The change comes from ClientSettlePayment's success
     * callback.
     */
    public void cashPayment(double amt, double receivedAmt, String orderId, String requestId) {

       Payment cashPayment = new ClientSettlePayment<>(new PayBean(amt), receivedAmt, requestId, orderId, 0);
        cashPayment.pay(new Payment.PayCallback<ClientSettleInsertReq, Double>() {
                    @Override
                    public void paySucceed(Payment<ClientSettleInsertReq, Double> p,
                                           Double change) {
                        xddPay = false;
                        // Adds this payment to the running total, so paying reports the sum of all
                        // payments so far.
                        paidAmt=CommonUtils.add2(paidAmt,amt);
                        // A new list means insertOrder sees only this payment's bean.
                        payList=new ArrayList<>();
                        payList.add(p.getPayWayBean());
                        if (null != callback)
                            callback.paying(ClientSettlePaymentManager.this,cashPayment,paidAmt);

                        // Stored for updateOrder, which passes it to paySucceed after a successful
                        // upload.
                        mChange = change;
                        insertOrder();
                    }

                    @Override
                    public void payFailed(Payment p, String info) {
                        if (null != callback)
                            callback.payFailed(ClientSettlePaymentManager.this, info);
                    }
                });
    }

    /**
     * Records a payment of payAmt with a rounding discount of disAmt. The anonymous Payment
     * succeeds immediately, with no external step.
     */
    public void otherPayment(double payAmt, double disAmt, String orderId, String appSheetNo, String requestId) {
        Payment other = new Payment<ClientSettleInsertReq, Double>(new PayBean(payAmt), orderId){

            @Override
            public void pay(Payment.PayCallback<ClientSettleInsertReq, Double> callback) {
                AppLog.log("其他支付 应付金额amt: " + getPayAmt());
                AppLog.log("其他支付 抹零金额disAmount: " + disAmt);
                // Here callback is the method parameter, not the manager's field. The value passed
                // as change is getPayAmt, so mChange becomes the paid amount.
                if(callback != null)
                    callback.paySucceed(this, getPayAmt());
            }

            @Override
            public ClientSettleInsertReq getPayWayBean() {
                // Builds the request from the sheet number, the pay amount, the discount formatted
                // to 4 decimals, the operator id, the shop code and appSheetNo.
                ClientSettleInsertReq clientSettleInsertReq = new ClientSettleInsertReq();
                clientSettleInsertReq.setSheetNo(getSheetNo());
                clientSettleInsertReq.setPayAmounts(FilterBean.doubleToString(getPayAmt()));
                clientSettleInsertReq.setDisAmounts(CommonUtils.formatDecimal(disAmt, 4));
                clientSettleInsertReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
                clientSettleInsertReq.setCustNo(AppHelper.getShopCode());
                clientSettleInsertReq.setAppSheetNo(appSheetNo);
                return clientSettleInsertReq;
            }
        };

        other.pay(new Payment.PayCallback<ClientSettleInsertReq, Double>(){

            @Override
            public void payFailed(Payment p, String info) {
                if (null != callback)
                    callback.payFailed(ClientSettlePaymentManager.this, info);
            }

            @Override
            public void paySucceed(Payment<ClientSettleInsertReq, Double> p, Double change) {
                xddPay = false;
                paidAmt=CommonUtils.add2(paidAmt,payAmt);
                payList=new ArrayList<>();
                payList.add(p.getPayWayBean());
                if (null != callback)
                    callback.paying(ClientSettlePaymentManager.this,other,paidAmt);
                mChange = change;
                insertOrder();
            }
        });

    }


    /**
     * 查询享钱支付订单结果
     */
    public void searchXddOrder(String out_request_no) {
        // Queries an Xdd order's result, showing the loading view when an activity is attached.
        // Each result callback shown hides it again.
        if (null != iView.getActivity()) {
            ((BaseDaggerActivity) iView.getActivity()).showLoading();
        }
        AppLog.log(ConcatUtils.concat2("searchXddOrder() xddOrderNo：", out_request_no));

        XddPayToolNew.getInstance().toSearch(out_request_no, 1, 1000, new SearchCallback() {
            @Override
            public void onCancel(XddOrderInfoBean xddOrderInfoBean) {

                if (null != iView.getActivity())
                    ((BaseDaggerActivity) iView.getActivity()).dismissLoading();

                AppLog.log("searchXddOrder【享钱支付查询取消】：" + xddOrderInfoBean);
                if (null != callback)
                    callback.xddPayFailed(out_request_no, "取消支付");
            }

            @Override
            public void onFailure(XddOrderInfoBean xddOrderInfoBean) {

                if (null != iView.getActivity())
                    ((BaseDaggerActivity) iView.getActivity()).dismissLoading();

                AppLog.log("searchXddOrder【享钱支付查询失败】：" + xddOrderInfoBean);
                // Failures report through xddPayFailed with the queried order number so the caller
                // can tell which order failed.
                if (null != callback)
                    callback.xddPayFailed(out_request_no, xddOrderInfoBean.getMsg());
            }

            @Override
            public void onNum(int i) {

            }

            @Override
            public void onSuccess(XddOrderInfoBean xddOrderInfoBean) {
                String payWay;

                AppLog.log("searchXddOrder【享钱支付查询成功】：" +xddOrderInfoBean );

                if (null != iView.getActivity())
                    ((BaseDaggerActivity) iView.getActivity()).dismissLoading();

                // Maps the payment method name in the result to a pay way through
                // XddPayToolNew.getPayWay.
                payWay = XddPayToolNew.getPayWay(xddOrderInfoBean.getData().getPayment_method_name()).getPayWay();

                AppLog.log(ConcatUtils.concat2("payWay",payWay));

            }

        });
    }

    /**
     * Uploads the request through api.wsfund2. The counter blocks repeat uploads until xddPayFund
     * resets it, and a null request is ignored without counting.
     */
    public void updateOrder(WholeSalePosPayssReq wholeSalePosPayssReq) {

        if (null != wholeSalePosPayssReq) {
            receivedXddPayResultCount++;
            AppLog.log("收到享钱支付结果次数 receivedXddPayResultCount="+receivedXddPayResultCount);
            // 只在首次收到享钱支付结果时上报
            if(1 == receivedXddPayResultCount) {

                Observable<HttpResult> observable = api.wsfund2(wholeSalePosPayssReq);
                // The subscription is kept so insertOrder can cancel it, and it is disposed
                // automatically when the activity reaches ON_DESTROY.
                observable.doOnSubscribe(disposable -> refundDisposable = disposable)
                        .as(AutoDispose.<HttpResult>autoDisposable(CommonUtils.getScopeUntilEvent(iView.getActivity(), Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new ProgressSubscriber<>(iView.getActivity(),
                                new AbstractOnNextListener<HttpResult>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // On a transport error the request is marked not uploaded,
                                        // with one error and its message, and saved locally before
                                        // payFailed is reported.
                                        wholeSalePosPayssReq.setUpLoadEroNum(1);
                                        wholeSalePosPayssReq.setUpLoadEroMsg(e.getMessage());
                                        wholeSalePosPayssReq.setUpFlag("0");
                                        updateLocal(wholeSalePosPayssReq);
                                        if (null != callback)
                                            callback.payFailed(ClientSettlePaymentManager.this, e.toString());
                                    }

                                    @Override
                                    public void onNext(HttpResult o) {

                                        // A successful result marks the request as uploaded ("1").
                                        // Any other result marks it "0" with the server message,
                                        // and both outcomes are saved locally.
                                        if (ApiResultUtils.isSucceeded(o)) {

                                            wholeSalePosPayssReq.setUpFlag("1");
                                            updateLocal(wholeSalePosPayssReq);

                                            // mChange keeps whatever the last cash or other
                                            // payment set, because xddPayment does not update it.
                                            if (null != callback)
                                                callback.paySucceed(ClientSettlePaymentManager.this, mChange);
                                        } else {
                                            wholeSalePosPayssReq.setUpLoadEroNum(1);
                                            wholeSalePosPayssReq.setUpLoadEroMsg(o.getMessage());
                                            wholeSalePosPayssReq.setUpFlag("0");
                                            updateLocal(wholeSalePosPayssReq);
                                            if (null != callback)
                                                callback.payFailed(ClientSettlePaymentManager.this, o.getMessage());

                                        }

                                    }
                                }));


            }



        }
    }

    /**
     * Registers an Xdd payment of payAmt against the remaining received amount for orderId and
     * xddOrderNo.
     */
    public void xddPayment(double payAmt, double remainReceivedAmt, String orderId, String requestId, String xddOrderNo) {
        Payment<ClientSettleInsertReq, Boolean> xddPayment = new ClientSettlePayment<>(new PayBean(payAmt), remainReceivedAmt, orderId, requestId, xddOrderNo, 1);
        xddPayment.pay(new Payment.PayCallback<ClientSettleInsertReq, Boolean>() {
                    @Override
                    public void paySucceed(Payment<ClientSettleInsertReq, Boolean> p, Boolean bool) {
                        // Setting this makes insertOrder skip postOrder.
                        xddPay = true;
                        paidAmt=CommonUtils.add2(paidAmt,p.getPayAmt());
                        payList=new ArrayList<>();
                        payList.add(p.getPayWayBean());
                        // Stores the order number that the onSearch path of xddPayFund later
                        // queries.
                        ClientSettlePaymentManager.this.xddOrderNo = xddOrderNo;
                        ClientSettlePaymentManager.this.xddPayAmt = payAmt;
                        if (null != callback)
                            callback.paying(ClientSettlePaymentManager.this,p,paidAmt);

                        AppLog.log("享钱支付insertOrder");
                        insertOrder();
                    }

                    @Override
                    public void payFailed(Payment p, String info) {
                        if (null != callback)
                            callback.payFailed(ClientSettlePaymentManager.this, info);
                    }
                });


    }


}
