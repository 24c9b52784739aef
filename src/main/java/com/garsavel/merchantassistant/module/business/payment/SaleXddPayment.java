/*
 * Takes one sale payment through an external payment SDK and reports the outcome to a PayCallback.
 * pay() stores the callback and calls payOrder1, which adds this payment's detail bean to the
 * order request and sets an order number derived from the sheet number. It then either starts
 * payment directly or first submits the order through api.payOrder1. Success results whose order
 * number matches the request fill the shared payBean and pass through paySucceed, which notifies
 * only once per payment start. Failures raise payFailed and can open a dialog offering a re-query
 * or manual entry; pending delayed work on the main-thread handler is cleared on ON_DESTROY.
 */
package com.garsavel.merchantassistant.module.business.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadPay;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.PayOrder1Req;
import com.garsavel.merchantassistant.net.response.PayOrder1RespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.dialog.SingleEntryToXddDialog;
import com.garsavel.merchantassistant.ui.dialog.XddPayExceptionDialog;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.SUNMiUtils;
import com.garsavel.merchantassistant.util.XddPayToolNew;
import com.garsavel.merchantassistant.util.aLiServiceInit.AliServiceUtil;
import com.library.base.base.IView;
import com.jalsafen.pay.bean.AliBean;
import com.jalsafen.pay.bean.XddOrderInfoBean;
import com.jalsafen.pay.bean.XddParamsBean;
import com.jalsafen.pay.service.SearchCallback;

import app.config.SettingsHolder;
import logging.AppLog;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pay detail beans are PosPayssDetailBean and success results are XddPayResult; as a
 * LifecycleEventObserver it only acts on ON_DESTROY.
 */
public class SaleXddPayment extends Payment<PosPayssDetailBean, SaleXddPayment.XddPayResult> implements LifecycleEventObserver {

    private final Api api = GlobeUtil.api;
    /**
     * 支付明细
     */
    private final PosPayssDetailBean payBean = new PosPayssDetailBean();

    /**
     * Set by pay(); every listener below checks it for null before calling it.
     */
    private PayCallback<PosPayssDetailBean, XddPayResult> callback;
    private final PayOrder1Req req;
    private final IView iView;
    /**
     * Assigned in payOrder1 and reused by the exception dialog and its re-query button.
     */
    private String xddOrderNo;
    /**
     * Reset to 0 at each payment start and incremented by paySucceed; only the value 1 notifies.
     * If an SDK success and a later search success both arrive, the second makes it 2 and is not
     * reported again.
     */
    private int receivedXddPayResultCount = 0;
    /**
     * Bound to the main looper so delayed failure handling runs on the UI thread, where dialogs
     * can be shown.
     */
    private final Handler handler;
    /**
     * Captured through doOnSubscribe and disposed at the start of the next payOrder1, so an
     * earlier pending order request cannot deliver a result.
     */
    private io.reactivex.disposables.Disposable mDisposable;

    /**
     * @param sheetNo        单号
     * @param payBean        支付bean
     * @param iView          context用于请求下单接口
     * @param payOrder1Req   下单接口的请求参数
     */
    public SaleXddPayment(@NonNull String sheetNo
            , @NonNull PayBean payBean
            , @NonNull IView iView
            , @NonNull PayOrder1Req payOrder1Req
    ) {
        // getSheetNo() and getPayAmt(), used throughout, come from the base class.
        super(payBean, sheetNo);
        this.req = payOrder1Req;
        this.iView = iView;
        handler = new Handler(Looper.getMainLooper());
        AppLog.debug("SaleXddPayment初始化sheetNo = " + sheetNo);
        AppLog.debug("SaleXddPayment初始化内存地址 = " + payOrder1Req.toString());
    }

    /**
     * 页面已退出则不再做与界面相关的回调
     */
    private boolean isActivityAlive() {
        // Returns false when there is no view, no activity, the activity is finishing or
        // destroyed, or any of these checks throws; only the delayed search-failure path uses it.
        try {
            Activity activity = (iView != null) ? iView.getActivity() : null;
            if (activity == null) return false;
            if (activity.isFinishing()) return false;
            if (activity.isDestroyed()) return false;
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    private void setDisposable(io.reactivex.disposables.Disposable mDisposable) {
        this.mDisposable = mDisposable;
    }

    /**
     * Order matters: the pay detail and order number must be in the request before it is
     * submitted, because parse and search results are later matched against the stored order
     * number.
     */
    private void payOrder1() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // With a null request nothing starts and the callback is never called.
        if (req != null) {
            List<PosPayssDetailBean> salesPayDetail = req.getMaPrInsertPosSaleModel().getSalesPayDetail();
            if (salesPayDetail != null) {
                // getPayWayBean returns the same payBean instance each time, so a retried
                // payOrder1 finds it already in the list and does not add it twice.
                PosPayssDetailBean payWayBean = getPayWayBean();
                if (!salesPayDetail.contains(payWayBean)) {
                    salesPayDetail.add(payWayBean);
                }
            } else {
                // Wrapped in an ArrayList because the singleton list is immutable and a later
                // retry may need to add to it.
                req.getMaPrInsertPosSaleModel().setSalesPayDetail(new ArrayList<>(Collections.singletonList(getPayWayBean())));
            }
            req.getMaPrInsertPosSaleModel().setXqOrderType("0");
            // The order number is the sheet number with "POS" removed, for example "POS1001"
            // becomes "1001".
            xddOrderNo = generateXddOrderNo();
            req.getMaPrInsertPosSaleModel().setXqOrderNo(xddOrderNo);

            // pageSize 2 skips order submission and sends empty params; the YunFan branch also
            // skips submission but sends goods details; every other setup submits the order first.
            if (SettingsHolder.settings.pageSize == 2) {
                toStartPay(getPayAmt(), xddOrderNo, new XddParamsBean());
            } else if (ErpVersionType.isYunFan()) {
                toStartPay(getPayAmt(), xddOrderNo, preXddPayParams());
            } else {
                AppLog.debug("payorder1调用时内存地址 = " + req);

                // The request is tied to the activity's ON_DESTROY so it is dropped if the page
                // goes away.
                api.payOrder1(req).doOnSubscribe(this::setDisposable).as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getScopeUntilEvent(iView.getActivity(), Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new ProgressSubscriber<>(iView.getActivity(), new AbstractOnNextListener<HttpResult<PayOrder1RespBean>>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (callback != null) {
                                    callback.payFailed(SaleXddPayment.this, e.getMessage());
                                }
                            }

                            @Override
                            public void onNext(HttpResult<PayOrder1RespBean> result) {
                                // A failed submission whose result is recognised as already placed
                                // still starts payment; any other failure reports the server
                                // message, or a default text when the result is null.
                                if (ApiResultUtils.isSucceeded(result)
                                        || orderHasCommitted(result)) {
                                    toStartPay(getPayAmt(), xddOrderNo, preXddPayParams());
                                } else {
                                    if (callback != null) {
                                        callback.payFailed(SaleXddPayment.this, result != null ? result.getMessage() : "下单失败");
                                    }
                                }
                            }
                        }));
            }
        }
    }

    /**
     * 下单返回「接口已经调用成功」时视为已下单，继续拉起支付
     */
    private boolean orderHasCommitted(HttpResult<PayOrder1RespBean> result) {
        // Only status number "13" whose message contains the given phrase counts as already
        // placed.
        return result != null
                && "13".equals(result.getStatusNo())
                && result.Message.contains("接口已经调用成功");
    }

    /**
     * In YunFan mode with an upload request and pageSize 1, a SaleUploadPay line built from
     * payBean is added to the first data item's pays. Callers fill payBean just before calling, so
     * its fields describe the current result.
     */
    private void paySucceed(XddPayResult payResult) {
        if (ErpVersionType.isYunFan()) {
            if (payResult.getReq().getKposUploadReq() != null) {
                if (SettingsHolder.settings.pageSize == 1) {
                    List posPayssDetailBeans = payResult.getReq().getKposUploadReq().getData().get(0).getPays();
                    SaleUploadPay payBean1 = new SaleUploadPay();
                    payBean1.setPay_remote_no(payBean.getPayWay());
                    payBean1.setOrder_id(getSheetNo());
                    // The line id is the existing pay count plus one, for example 2 existing pays
                    // give "3".
                    payBean1.setLine_id(posPayssDetailBeans.size() + 1 + "");
                    payBean1.setPay_no(payBean.getPayWay());
                    payBean1.setPay_name(payBean.getPayName());
                    payBean1.setPay_amt(payBean.getPayAmt() + "");
                    payBean1.setPay_local_order(getSheetNo());
                    // pay_src and pay_remote_order both take tradeNo (the SDK's sn), while
                    // pay_remote_trade takes orderNo (the SDK's trade_no).
                    payBean1.setPay_src(payBean.getTradeNo());
                    payBean1.setPay_remote_trade(payBean.getOrderNo());
                    payBean1.setPay_remote_time(payBean.getTradeTime());
                    payBean1.setPay_remote_order(payBean.getTradeNo());
                    posPayssDetailBeans.add(payBean1);
                }
            }
        }

        // 计数本次收到的支付结果次数
        receivedXddPayResultCount += 1;
        AppLog.info("收到支付结果次数 receivedXddPayResultCount=" + receivedXddPayResultCount);

        // 只有第一次收到支付结果才通知页面支付成功
        if (receivedXddPayResultCount == 1 && callback != null) {
            callback.paySucceed(SaleXddPayment.this, payResult);
        }
    }

    /**
     * Builds the goods-detail JSON sent with the payment from the request's sale lines; null lines
     * are skipped.
     */
    private XddParamsBean preXddPayParams() {

        XddParamsBean paramsBean = new XddParamsBean();

        ArrayList<XddParamsBean.GoodsDetailBean> goodsDetailBeans = new ArrayList<>();
        for (PosSalessDetailBean salesDetail : req.getMaPrInsertPosSaleModel().getSalesDetail()) {
            if (salesDetail != null) {
                XddParamsBean.GoodsDetailBean goodsDetailBean = new XddParamsBean.GoodsDetailBean();
                goodsDetailBean.setGoods_id(salesDetail.getItemSubno());
                goodsDetailBean.setGoods_name(salesDetail.getItemName());//商品名称
                goodsDetailBean.setPrice(PriceNumberHelper.getAmt(salesDetail.getSaleAmt()));
                // The quantity is the integer part of the sale quantity, and 0 becomes 1: "2.7"
                // gives 2 and "0.5" gives 0, then 1.
                goodsDetailBean.setQuantity(String.valueOf((int) CommonUtils.parseDoubleSafe(salesDetail.getSaleQty()) != 0 ? (int) CommonUtils.parseDoubleSafe(salesDetail.getSaleQty()) : 1));//  商品数量，至少为1
                goodsDetailBeans.add(goodsDetailBean);
            }
        }
        // With no usable lines goods_detail stays unset instead of holding an empty array.
        if (goodsDetailBeans.size() > 0) {
            paramsBean.setGoods_detail(new com.google.gson.Gson().toJson(goodsDetailBeans));
        }

        return paramsBean;
    }

    /**
     * 商米N8设备走NFC扫码支付，其余走享钱支付
     */
    private void toStartPay(double amt, String xddOrderNo, XddParamsBean xddParamsBean) {
        // One device model uses NFC scan-code payment; all others use the general payment tool.
        // Both routes share the same result handling.
        if (SUNMiUtils.isSunMiN8Hu()) {
            startXddNfcPay(amt, xddOrderNo, xddParamsBean);
        } else {
            startXddPay(amt, xddOrderNo, xddParamsBean);
        }
    }

    /**
     * @param amt            支付金额
     * @param orderNo        支付单号
     * @param xddPayParams   支付添加数据
     */
    private void startXddNfcPay(double amt, String orderNo, XddParamsBean xddPayParams) {

        // Reset so that a retried payment can notify success again.
        receivedXddPayResultCount = 0;

        AliBean aliBean = new AliBean();
        // The amount is multiplied by 100 for the cent unit the comment states, so 12.34 gives
        // 1234 before getAmt formats it.
        aliBean.setMoney(PriceNumberHelper.getAmt(amt * 100));//付款金额 以分为单位
        aliBean.setOrderNum(orderNo);
        aliBean.setParams(xddPayParams);
        aliBean.setFaceCodeFlag(false);//是否启用刷脸

        AliServiceUtil.INSTANCE.toNfcScanCodePay(aliBean, new com.jalsafen.pay.service.PayCallback() {
            @Override
            public void onSuccess(XddOrderInfoBean resultBean) {
                AppLog.info("【享钱支付结果】：" + resultBean);
                // The result bean is serialized back to JSON so it goes through the same
                // parseXddPayResult path as string input.
                parseXddPayResult(new com.google.gson.Gson().toJson(resultBean));
            }

            @Override
            public void onCancel(XddOrderInfoBean resultBean) {
                AppLog.info("【享钱支付结果】：取消支付");
                if (callback != null) {
                    callback.payFailed(SaleXddPayment.this, "取消支付");
                }
            }

            @Override
            public void onFailure(XddOrderInfoBean resultBean) {
                if (callback != null) {
                    callback.payFailed(SaleXddPayment.this, resultBean.getMsg());
                }
            }

            @Override
            public void onSearch(String out_trade_no) {
                // The SDK-supplied number is ignored; the captured order number is queried with
                // the long search.
                searchXddOrder(orderNo, true);
            }
        });
    }

    /**
     * @param amt            支付金额
     * @param orderNo        支付单号
     * @param xddParamsBean  支付添加数据
     */
    private void startXddPay(double amt, String orderNo, XddParamsBean xddParamsBean) {

        // Same reset as the NFC route, for the same reason.
        receivedXddPayResultCount = 0;

        XddPayToolNew.getInstance().startToPay(amt, orderNo, xddParamsBean, new com.jalsafen.pay.service.PayCallback() {
            @Override
            public void onSuccess(XddOrderInfoBean resultBean) {
                AppLog.info("【享钱支付结果】：" + resultBean);
                parseXddPayResult(new com.google.gson.Gson().toJson(resultBean));
            }

            @Override
            public void onCancel(XddOrderInfoBean resultBean) {
                AppLog.info("【享钱支付结果】：取消支付");
                if (callback != null) {
                    callback.payFailed(SaleXddPayment.this, "取消支付");
                }
            }

            @Override
            public void onFailure(XddOrderInfoBean resultBean) {
                if (callback != null) {
                    callback.payFailed(SaleXddPayment.this, resultBean.getMsg());
                }
            }

            @Override
            public void onSearch(String out_trade_no) {
                // As on the NFC route, the captured order number is searched rather than the
                // callback argument.
                searchXddOrder(orderNo, true);
            }
        });
    }

    //生成小订单号
    public String generateXddOrderNo() {
        // replace removes every "POS" in the sheet number, not only a leading one.
        return getSheetNo().replace("POS", "");
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                if (handler != null) {
                    // Drops pending delayed failure handlers so they do not run against a
                    // destroyed page.
                    handler.removeCallbacksAndMessages(null);
                }
                break;
        }
    }

    /**
     * A null parsed bean is ignored silently, null data reports "Data 为空", and a null request does
     * nothing. Any exception, such as malformed JSON or missing fields, reports payFailed and
     * opens the exception dialog.
     */
    public void parseXddPayResult(String result) {
        try {
            XddOrderInfoBean xddOrderInfoBean = new com.google.gson.Gson().fromJson(result, XddOrderInfoBean.class);

            if (xddOrderInfoBean != null) {
                if (xddOrderInfoBean.getData() != null) {
                    if (req != null) {

                        AppLog.debug("payorder1解析时内存地址 = " + req);

                        // Accepts the result only when its third_sn equals the order number stored
                        // in the request, so a result for another order is rejected.
                        if (req.getMaPrInsertPosSaleModel().getXqOrderNo() != null && req.getMaPrInsertPosSaleModel().getXqOrderNo().equals(xddOrderInfoBean.getData().getThird_sn())) {

                            XddPayWay xddPayWay = XddPayToolNew.getPayWay(xddOrderInfoBean.getData().getPayment_method_name());

                            //sheetNo  支付单号 享钱订单号 也用这个字段
                            String sheetNo = xddOrderInfoBean.getData().getSn();

                            //orderNo 支付流水号 用微信或者支付宝的订单号
                            String orderNo = xddOrderInfoBean.getData().getTrade_no();
                            //交易时间
                            String payTime = xddOrderInfoBean.getData().getPayment_time();

                            //实际支付金额
                            double realAmt = xddOrderInfoBean.getData().getAmount();

                            // payBean is the instance placed in the request's pay detail list by
                            // payOrder1, so these values replace the defaults from getPayWayBean.
                            payBean.setPayWay(xddPayWay.getPayWay());
                            payBean.setPayName(xddPayWay.getPayName());
                            payBean.setTradeNo(sheetNo);
                            payBean.setOrderNo(orderNo);
                            payBean.setTradeTime(payTime);
                            // realAmt comes from the SDK and can differ from getPayAmt().
                            payBean.setPayAmt(realAmt);//这里填写实际支付金额，与支付金额（payAmt）不同

                            //微信支付为1
                            if ("微信".equals(xddPayWay.getPayName())) {
                                payBean.setPayType(1);
                            } else if ("支付宝com...tant.cesh".equals(xddPayWay.getPayName())) {
                                //支付宝支付为2
                                payBean.setPayType(2);
                            }

                            paySucceed(new XddPayResult(req, realAmt));
                        } else {
                            // On a mismatch both numbers are logged and the payment is reported
                            // failed.
                            AppLog.info("xddOrderNo不一致 req orderNo：" + (req.getMaPrInsertPosSaleModel().getXqOrderNo() != null ? req.getMaPrInsertPosSaleModel().getXqOrderNo() : "") + " XddOrderInfoBean orderNo：" + xddOrderInfoBean.getData().getThird_sn());
                            if (callback != null) {
                                callback.payFailed(SaleXddPayment.this, "xddOrderNo不一致");
                            }
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.payFailed(SaleXddPayment.this, "Data 为空");
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.info(e.getMessage());
            if (callback != null) {
                callback.payFailed(SaleXddPayment.this, e.getMessage());
            }
            showExceptionDialog(e.getMessage());
        }
    }

    /**
     * The dialog opens only while the activity exists and is not destroyed; it shows the current
     * order number.
     */
    private void showExceptionDialog(String message) {
        if (iView.getActivity() != null
                && !iView.getActivity().isDestroyed()) {
            XddPayExceptionDialog xddPayExceptionDialog = new XddPayExceptionDialog(iView.getActivity(), xddOrderNo).setMsg(message)
                    .setClickListener(this::handleExceptionDialogClick);
            xddPayExceptionDialog.show();
        }
    }

    private void handleExceptionDialogClick(XddPayExceptionDialog xddPayExceptionDialog, View view, String message) {
        // Cancel runs a single-attempt re-query; OK opens manual entry, whose result goes to
        // handleSingleEntryResult.
        if (view.getId() == R.id.tv_cancel) {
            searchXddOrder(xddOrderNo, false);
            xddPayExceptionDialog.dismiss();
            AppLog.info("【重新查询】");
        } else if (view.getId() == R.id.tv_ok) {
            SingleEntryToXddDialog singleEntryToXddDialog = new SingleEntryToXddDialog(iView.getActivity(), message, this::handleSingleEntryResult);
            singleEntryToXddDialog.show();
            xddPayExceptionDialog.dismiss();
            AppLog.info("【确认支付成功，进入订单录入】");
        }
    }

    /**
     * 手动录入的享钱订单按支付成功处理
     */
    private void handleSingleEntryResult(XddPayBean xddPayBean) {
        // A null entry does nothing and no callback fires. The recorded amount is the expected
        // getPayAmt(), not an SDK amount, and trade time is not set.
        if (xddPayBean != null) {
            payBean.setPayWay(XddPayToolNew.getPayWay(xddPayBean.payName).getPayWay());
            payBean.setPayName(xddPayBean.payName);
            payBean.setTradeNo(xddPayBean.trade_no);
            payBean.setOrderNo(xddPayBean.orderNo);
            payBean.setPayAmt(getPayAmt());
            paySucceed(new XddPayResult(req, getPayAmt()));
        }
    }

    /**
     * Passes 10 for SDK-triggered searches and 1 for the dialog's re-query, along with 2000L, to
     * the tool's search.
     */
    public void searchXddOrder(String xddOrderNo, boolean toSearchFlag) {

        // The loading view is dismissed in the success, failure and cancel handlers.
        showProgress();
        XddPayToolNew.getInstance().toSearch(xddOrderNo, toSearchFlag ? 10 : 1, 2000L, new SearchCallback() {

            @Override
            public void onSuccess(XddOrderInfoBean resultBean) {
                AppLog.info("searchXddOrder【享钱支付查询成功】：" + resultBean);
                if (req != null) {
                    // Uses the same order-number check as parseXddPayResult, but does not set the
                    // pay type.
                    if (req.getMaPrInsertPosSaleModel().getXqOrderNo() != null && req.getMaPrInsertPosSaleModel().getXqOrderNo().equals(resultBean.getData().getThird_sn())) {
                        XddPayWay xddPayWay = XddPayToolNew.getPayWay(resultBean.getData().getPayment_method_name());
                        String sheetNo = resultBean.getData().getSn();
                        String orderNo = resultBean.getData().getTrade_no();
                        String payTime = resultBean.getData().getPayment_time();
                        //实际支付金额
                        double realAmt = resultBean.getData().getAmount();
                        payBean.setPayWay(xddPayWay.getPayWay());
                        payBean.setPayName(xddPayWay.getPayName());
                        payBean.setTradeNo(sheetNo);
                        payBean.setPayAmt(realAmt);
                        payBean.setOrderNo(orderNo);
                        payBean.setTradeTime(payTime);

                        paySucceed(new SaleXddPayment.XddPayResult(req, realAmt));
                    } else {
                        AppLog.info("xddOrderNo不一致 req orderNo：" + (req.getMaPrInsertPosSaleModel().getXqOrderNo() != null ? req.getMaPrInsertPosSaleModel().getXqOrderNo() : "") + " XddOrderInfoBean orderNo：" + resultBean.getData().getThird_sn());
                        if (callback != null) {
                            callback.payFailed(SaleXddPayment.this, "xddOrderNo不一致");
                        }
                    }
                }

                // Reached even when the request is null, so loading never stays visible after a
                // success callback.
                dismissProgress();
            }

            @Override
            public void onFailure(XddOrderInfoBean resultBean) {
                AppLog.info("searchXddOrder【享钱支付查询失败】：" + resultBean);
                dismissProgress();
                // Failure handling waits 300 ms and then rechecks the page; ON_DESTROY clears the
                // handler so it does not fire after the page is gone.
                if (callback != null) {
                    // 延迟后再判断页面是否仍存在，页面已退出则忽略回调与弹窗
                    handler.postDelayed(() -> {
                        if (!isActivityAlive()) {
                            AppLog.warn("享钱查单失败回调到达，但页面已退出，忽略回调与弹窗。msg=" + resultBean.getMsg());
                            return;
                        }
                        callback.payFailed(SaleXddPayment.this, resultBean.getMsg());
                        showExceptionDialog(resultBean.getMsg());
                    }, 300L);
                }
            }

            @Override
            public void onNum(int position) {
                // Only logs the attempt count; it does not change state.
                AppLog.info("查询次数：" + position + " xddOrderNo:" + xddOrderNo);
                AppLog.info("searchXddOrder() xddOrderNo：" + xddOrderNo);
            }

            @Override
            public void onCancel(XddOrderInfoBean resultBean) {
                dismissProgress();
                if (callback != null) {
                    callback.payFailed(SaleXddPayment.this, "取消支付");
                }
            }
        });
    }

    private void showProgress() {
        // Requires the view's activity to be a BaseActivity, which provides the loading view.
        if (iView.getActivity() != null) {
            ((BaseActivity) iView.getActivity()).showLoading("查询支付结果中...", false, false, true);
        }
    }

    private void dismissProgress() {
        if (iView.getActivity() != null) {
            ((BaseActivity) iView.getActivity()).dismissLoading();
        }
    }


    @Override
    public PosPayssDetailBean getPayWayBean() {
        payBean.setSheetNo(getSheetNo());
        payBean.setPayAmt(0);
        payBean.setCoinNo("RMB");
        payBean.setSellWay("A");
        payBean.setFreeFlag("0");

        /*
         * 享钱 作为支付类型时标识
         */
        payBean.setXddPay(true);

        return payBean;
    }

    @Override
    public void pay(PayCallback<PosPayssDetailBean, SaleXddPayment.XddPayResult> callback) {
        AppLog.info("享钱支付 payAmt:" + getPayAmt() + "|当前内存地址：" + this);
        this.callback = callback;
        payOrder1();
    }

    /**
     * Carries the request, whose upload data paySucceed may extend, and the amount: the SDK's real
     * amount, or the expected amount for manual entry.
     */
    public static class XddPayResult {
        private PayOrder1Req req;

        final double payAmt;

        public XddPayResult(PayOrder1Req req, double payAmt) {
            this.req = req;
            this.payAmt = payAmt;
        }

        public double getPayAmt() {
            return payAmt;
        }

        public PayOrder1Req getReq() {
            return req;
        }

        public void setReq(PayOrder1Req req) {
            this.req = req;
        }
    }
}
