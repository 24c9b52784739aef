/*
 * Server calls behind the wholesale order detail screen: checking an order's status, loading its
 * master and rows, approving, saving and discarding it, plus default store and wholesale price
 * lookups and one local print setting. The mApi calls use either named actions or getApiService
 * with the request's realUrl. The default-store and price lookups build a YunFan service on each
 * call instead. Both fields are set by injection after the empty constructor, and no method here
 * reads dbManager.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.bean.WholesalePriceResponse;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.GetWholesalePriceReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderCheckReq;
import com.garsavel.merchantassistant.net.request.OrderCheckResp;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.OrderMasterResp;
import com.garsavel.merchantassistant.net.request.WholeSaleOrderMasterReq;
import com.garsavel.merchantassistant.net.response.BranchBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.service.YunFanServiceKt;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersDetailContract;

import java.util.List;

public class WholeSaleOrdersDetailModel extends BaseModel implements WholeSaleOrdersDetailContract.Model {
    DBManager dbManager;
    Api mApi;

    /**
     * The constructor sets nothing, so mApi must be injected before any method that uses it runs,
     * or that call throws a NullPointerException.
     */
    public WholeSaleOrdersDetailModel() {
    }

    @Override
    public io.reactivex.Observable<OrderCheckResp> checkWholeSaleOrderStatus(CommonRequest<OrderCheckReq> commonRequest) {

        // The endpoint comes from realUrl on the same request that forms the body. Only the
        // getApiService and YunFan calls in this class add the ioMainMap transform.
        return mApi.getApiService().checkOrderStatus(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }


    @SuppressWarnings("unchecked")
    @Override
    public io.reactivex.Observable<OrderMasterResp> getWholeSaleOrderBySheetNo(CommonRequest<WholeSaleOrderMasterReq> commonRequest) {

        return mApi.getApiService().getWholeSaleOrderBySheetNo(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }

    @Override
    public io.reactivex.Observable<List<DetailBean>> getOrderDetai(OrderDetaiReq orderDetaiReq) {
        // "GetSalesOrderInfo" selects the server action that returns the order's rows.
        return mApi.getOrderDetai("GetSalesOrderInfo", orderDetaiReq);
    }

    @Override
    public io.reactivex.Observable<HttpResult> auditOrder(AuditOrderReq auditOrderReq) {
        // "ApproveSalesOrder" selects the approval action, and the caller builds the whole
        // AuditOrderReq.
        return mApi.auditOrder("ApproveSalesOrder", auditOrderReq);
    }

    @Override
    public io.reactivex.Observable<BranchBean> getWholesaleDefaultStore(BranchBean request) {
        // A new YunFan service is created on each call rather than taken from mApi.
        return YunFanServiceKt.createYunFanService().getWholesaleDefaultStore(request).compose(RxNetUtils.ioMainMap());
    }


    @Override
    public io.reactivex.Observable<List<WholesalePriceResponse>> getWholesalePriceInfo(GetWholesalePriceReq request) {
        return YunFanServiceKt.createYunFanService().getWholesalePriceInfo(request).compose(RxNetUtils.ioMainMap());
    }

    @Override
    public io.reactivex.Observable<SaveRespBean> saveOrder(MasterReq masterReq) {
        // The MasterReq is sent as "InsertTicketOrder" exactly as the caller built it. Unlike the
        // transfer models' saveOrder, nothing here numbers the rows or sets the total.
        return mApi.saveOrder("InsertTicketOrder", masterReq);
    }


    @Override
    public io.reactivex.Observable<HttpResult> getDiscardSalesOrder(OrderDetaiReq orderDetaiReq) {
        // Discarding reuses the detail request type with the action "DiscardSalesOrder".
        return mApi.getDiscardSalesOrder("DiscardSalesOrder", orderDetaiReq);
    }

    @Override
    public boolean printCondition() {
        // Returns the print-without-approval setting from SysSettingHelper unchanged.
        return SysSettingHelper.getPrintWithoutAudited();
    }
}
