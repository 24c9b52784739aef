/*
 * Serves two takeaway order channels behind IWaiMaiModel and TakeAwayContract.Model. The mall
 * channel calls the Api, mostly through getWxPlatformService() with a fixed endpoint per call and
 * the ioMainMapWeixin transform. The XQWM channel goes through the client returned by
 * XddPay.Companion.getInstant().getHttp() and reports back through HttpCallback rather than an
 * Observable, although inserting and refunding those orders still uses the Api. loopOrder polls
 * the mall for new orders and keeps a running count and a begin date in shared preferences between
 * polls.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import android.text.TextUtils;

import com.garsavel.merchantassistant.db.bean.TakeawayDetailBean;
import com.garsavel.merchantassistant.db.bean.TakeawayListBean;
import com.garsavel.merchantassistant.db.bean.TakeawayRefundListBean;
import com.garsavel.merchantassistant.event.ReceiverNewWaiMaiNumEvent;
import com.garsavel.merchantassistant.module.business.takeaway.IWaiMaiModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.httpResult.HttpResultWeixi;
import com.garsavel.merchantassistant.net.request.GetNewOrderCountForAppReq;
import com.garsavel.merchantassistant.net.request.GetOrderDetailForAppReq;
import com.garsavel.merchantassistant.net.request.GetOrderListForAppReq;
import com.garsavel.merchantassistant.net.request.GetRefundOrderDetailReq;
import com.garsavel.merchantassistant.net.request.RefundXQWMOrderReq;
import com.garsavel.merchantassistant.net.request.UpdateOnlineOrderReq;
import com.garsavel.merchantassistant.net.request.XQWMOrderReq;
import com.garsavel.merchantassistant.net.response.MerchantAssistantXQWMResp;
import com.garsavel.merchantassistant.net.response.NewOrderCountForAppResp;
import com.garsavel.merchantassistant.net.response.RefundXQWMOrderResp;
import com.garsavel.merchantassistant.net.response.UpdateWPTOrderStatusResp;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.mvp.contract.TakeAwayContract;
import com.jalsafen.pay.XddPay;
import com.jalsafen.pay.network.HttpCallback;

import org.greenrobot.eventbus.EventBus;
import app.config.AppSettings;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import prefs.SpHelper;
import app.util.CommonUtils;

import java.util.List;

/**
 * 微商城+小麒外卖
 * 合并为一个model
 */
public class TakeAwayModel implements IWaiMaiModel,TakeAwayContract.Model {
    /**
     * Null until TakeAwayModel_Factory or its injector sets it, so every Api-based method here
     * must run after injection.
     */
    Api api;

    @Override
    public Observable<List<TakeawayListBean>> queryWSCList(GetOrderListForAppReq request) {
        // The compose step turns the service response into the declared List of TakeawayListBean;
        // the detail and refund-detail queries below follow the same pattern with their own
        // endpoints.
        return api.getWxPlatformService()
                .getOrderDetailForApp(
                        "https://retail.mall.example/api/mall/OrderForApp/GetOrderListForApp",
                        request)
                .compose(RxNetUtils.ioMainMapWeixin());
    }

    @Override
    public Observable<TakeawayDetailBean> queryOrderDetail(GetOrderDetailForAppReq request) {
        return api.getWxPlatformService()
                .getTakeAwayDetail(
                        "https://retail.mall.example/api/mall/OrderForApp/GetOrderDetailForApp",
                        request)
                .compose(RxNetUtils.ioMainMapWeixin());
    }

    @Override
    public Observable<HttpResult<UpdateWPTOrderStatusResp>> orderWSC(UpdateOnlineOrderReq request) {
        return api.UpdateOnlineOrder(request);
    }

    @Override
    public Observable<HttpResultWeixi<List<TakeawayRefundListBean>, Object>> queryWSCRefundList(GetOrderListForAppReq request) {
        // No ioMainMapWeixin here, so callers receive the HttpResultWeixi wrapper and must read
        // the list and any error from it themselves.
        return api.getWxPlatformService().queryWSCRefundList("https://retail.mall.example/api/Mall/OrderForApp/GetRefundOrderItemList",request);
    }

    @Override
    public Observable<TakeawayDetailBean> queryRefundOrderDetail(GetRefundOrderDetailReq request) {
        return api.getWxPlatformService()
                .getRefundOrderDetail(
                        "https://retail.mall.example/api/Mall/Order/GetRefundOrderDetail",
                        request)
                .compose(RxNetUtils.ioMainMapWeixin());
    }

    @Override
    public void queryXQWMList(GetOrderListForAppReq request, HttpCallback<String> callback) {
        // 小麒外卖
        if (XddPay.Companion.getInstant().getHttp() == null) {
            // Reports failure through the callback when the client is missing, so the status
            // mapping and the request below never run.
            callback.onFailure("com.jalsafen.pay.network.MyHttpCilent is Null");
            return;
        }

        // Translates the request status into the channel's code: "0" to "3", "1" to "4", "2" to
        // "6". "4", null or any other value leaves it empty, which the comment on "4" marks as all
        // states.
        String status = "";
        if (TextUtils.equals("0", request.getStatus())) {
            status = "3";// 未收单
        } else if (TextUtils.equals("1", request.getStatus())) {
                status = "4";// 已接单
        } else if (TextUtils.equals("2", request.getStatus())) {
            status = "6";// 已退单
        } else if (TextUtils.equals("4", request.getStatus())){
             status = ""; // 全部单状态
        }

        String shipStatus = "";// 配送状态：10配送中，11配送中（自动呼叫配送）
        String WMCode = request.getWMCode();  //外卖平台编码 1000点餐，1001饿了么，1002美团
        // Null optional filters are sent as empty strings; WMCode is passed on as given, even when
        // null.
        String sheetNo = request.getSheetNo() == null ? "" : request.getSheetNo(); // 外卖单号
        String contactTel = request.getContactTel() == null ? "" : request.getContactTel();// 用户电话，美团订单查询不支持
        String subbranchNo = "0"; //外卖子店号
        String brandID = ""; //外卖母店号
        String beginDate = request.getBeginDate() == null ? "" : request.getBeginDate();
        String endDate = request.getEndDate() == null ? "" : request.getEndDate();
        // Page index and size go out as decimal strings, so page 2 with size 20 becomes "2" and
        // "20".
        int page = request.getPageIndex(); //分页
        int pageSize = request.getPageSize(); //分页

        XddPay.Companion.getInstant().getHttp().wmListSearch(subbranchNo, brandID,
                shipStatus, beginDate, endDate, status, String.valueOf(page), String.valueOf(pageSize),
                contactTel, WMCode, sheetNo, callback);
    }

    @Override
    public Observable<MerchantAssistantXQWMResp> insertXQWMOrder(XQWMOrderReq request) {
        return api.merchantAssistant2InsertXQWMOrder(request);
    }

    @Override
    public Observable<RefundXQWMOrderResp> refundXQWMOrder(RefundXQWMOrderReq request) {
        return api.refundXQWMOrder(request);
    }

    @Override
    public void queryOrderDetailXQWM(String sheety, String names, HttpCallback<String> callback) {
        // Expects getHttp() to return a client here; both arguments are forwarded unchanged to the
        // detail lookup.
        XddPay.Companion.getInstant().getHttp().wmOrderViewNotice(sheety, names, callback);
    }

    @Override
    public void orderXQWM(UpdateOnlineOrderReq request, HttpCallback<String> callback) {
        // Statuses "11" and "10" go to the refund call, with "1" sent for "11" and "0" for "10"
        // and the memo passed as is. Every other status goes to wmOrderOp, with a null memo turned
        // into an empty string.
        if ("11".equals(request.getStatus()) || "10".equals(request.getStatus()) ) {
           XddPay.Companion.getInstant().getHttp().wmOrderRefund(request.getSheetNo(),
                   "11".equals(request.getStatus()) ? "1" : "0", request.getMemo(), callback);
        } else {
            String memor = request.getMemo()==null ? "" :  request.getMemo();
            XddPay.Companion.getInstant().getHttp().wmOrderOp(request.getSheetNo(), request.getStatus(),
                    memor, callback);
        }
    }

    @Override
    public void loopOrder(Callback callback) {
        // Each poll delegates to getOrderDetailForApp, which only calls back on an error or when
        // new orders arrive.
        getOrderDetailForApp(callback);
    }

    @Override
    public void updateAbnormal(String status, String shipOrderNo) {
        // Skipped silently when the client is missing, and the HttpCallback below ignores both
        // outcomes, so callers never learn whether the update succeeded.
        if (XddPay.Companion.getInstant().getHttp() != null) {
            // A null branch number becomes an empty string; otherwise surrounding whitespace is
            // trimmed.
            String brandID = AppSettings.getXddBranchNo() != null ? AppSettings.getXddBranchNo().trim() : "";
            XddPay.Companion.getInstant().getHttp().wmAbnormalUpdate(shipOrderNo,
                    "", // 微商城这个地方是备注
                    status,  // 外卖单号
                    "0", // 配送员电话（上级母店编码）
                    "0", // 配送员名字（子店区域编码）
                    Integer.toString(60200),  // 配送员编码(自动呼叫配送类型)
                    "dwt_control", // 配送单接收人
                    brandID, // 子店号
                    Integer.toString(60200), // 商品总金额(配送单号)
                    "211", // 0发餐(一键发奖单号)
                    new HttpCallback<String>() {
                        @Override
                        public void onSuccess(String respose) {

                        }

                        @Override
                        public void onFailure(Object message) {

                        }
                    });
        }
    }

    //------------------------------------------------- 微商城 --------------------------------------------------

    /**
     * 获取最新的微商城外卖订单数量
     */
    private synchronized void getOrderDetailForApp(Callback callback) {
        // Without a mall customer id there is nothing to poll, so onError fires if a callback was
        // given.
        String wxCustId = AppSettings.getWxCodeCustId();
        if (CommonUtils.isNullOrBlank(wxCustId)) {
            if (callback != null) callback.onError();
            return;
        }

        // A missing api ends the poll without notifying the callback, unlike the missing customer
        // id above.
        if (api == null) {
            return;
        }

        // Asks for the current shop's orders since the begin date saved by the previous successful
        // poll under ReceiverNewWaiMaiNumBeginDate; the synchronized modifier covers building and
        // subscribing to this request.
        api.getWxPlatformService()
                .getNewOrderCountForApp(
                        "https://retail.mall.example/api/mall/OrderForApp/GetNewOrderCountForApp"
                        , GetNewOrderCountForAppReq.newBuilder().CustId(AppSettings.getWxCodeCustId())
                                .BranchNo(AppHelper.getShopCode())
                                .BeginDate(SpHelper.getInstance("").getString("ReceiverNewWaiMaiNumBeginDate"))
                                .build())
                .compose(RxNetUtils.ioMainMapWeixin())
                .subscribe(result -> TakeAwayModel.handleNewOrderCount(callback, result), (Throwable throwable) -> TakeAwayModel.handleOrderError(callback, throwable), Functions.EMPTY_ACTION);


    }

    private static void handleNewOrderCount(Callback callback, NewOrderCountForAppResp result) {
        // Only a positive count changes state; zero leaves the saved begin date and the counter
        // untouched and notifies no one.
        if (result.getCount() > 0) {
            // The next poll sends this server-supplied begin date in place of the old one.
            SpHelper.getInstance("").putString("ReceiverNewWaiMaiNumBeginDate", result.getBeginDate());
            int lastCount = SpHelper.getInstance("").preferences.getInt("ReceiverNewWaiMaiNum", 0);
            // The stored counter accumulates across polls and reads as 0 when never set: with 3
            // saved and 2 new orders it becomes 5.
            int currentCount = lastCount + result.getCount();

            SpHelper.getInstance("").putInt(currentCount, "ReceiverNewWaiMaiNum");

            // The event is posted only after the new total is saved, so subscribers that read
            // ReceiverNewWaiMaiNum see the updated value.
            EventBus.getDefault().post(new ReceiverNewWaiMaiNumEvent());
            if (callback != null)
                callback.onReceiverNewOrder();
        }
    }

    /**
     * Any failure of the count request is reported only as onError; the Throwable itself is not
     * passed on.
     */
    private static void handleOrderError(Callback callback, Throwable throwable) {
        if (callback != null)
            callback.onError();
    }
}
