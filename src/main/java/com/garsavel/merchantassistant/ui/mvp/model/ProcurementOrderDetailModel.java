/*
 * Implements ProcurementOrderDetailContract.Model for purchase orders. Audit, detail lookup and
 * save forward the caller's request to the generic Api calls under fixed operation names. The
 * status check and the lookup by sheet number instead go to mApi.getApiService(), pass the
 * request's realUrl() together with the request, and compose RxNetUtils.ioMainMap() onto the
 * result. The no-argument constructor sets no fields, so mApi must be assigned before any method
 * is called.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderCheckReq;
import com.garsavel.merchantassistant.net.request.OrderCheckResp;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.OrderMasterResp;
import com.garsavel.merchantassistant.net.request.ProcurementOrderMasterReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementOrderDetailContract;

import java.util.List;

public class ProcurementOrderDetailModel extends BaseModel implements ProcurementOrderDetailContract.Model {

  Api mApi;
  DBManager dbManager;

  public ProcurementOrderDetailModel() {

  }

  @Override public io.reactivex.Observable<HttpResult> auditOrder(AuditOrderReq request) {
    return mApi.auditOrder("ApprovePurchaseOrder", request);
  }

  @Override public io.reactivex.Observable<List<DetailBean>> getOrderDetai(OrderDetaiReq req) {
    return mApi.getOrderDetai("GetPurchaseOrderInfo",req);
  }

  @Override
  public io.reactivex.Observable<SaveRespBean> saveOrder(MasterReq request) {
    return mApi.saveOrder("InsertPurchaseOrder", request);
  }

  @Override
  public io.reactivex.Observable<OrderCheckResp> checkProcurementOrderStatus(CommonRequest<OrderCheckReq> orderCheckReq) {
    // The URL comes from the request itself through realUrl(), so the same CommonRequest decides
    // both where the call goes and what is sent.
    return mApi.getApiService()
        .checkOrderStatus(orderCheckReq.realUrl(), orderCheckReq)
        .compose(RxNetUtils.ioMainMap());
  }

  @Override
  public io.reactivex.Observable<OrderMasterResp> getProcurementInOrderBySheetNo(CommonRequest<ProcurementOrderMasterReq> procurementInOrderReq) {
    // Follows the same pattern as the status check: realUrl() picks the endpoint, and ioMainMap()
    // is composed onto the service Observable.
    return mApi.getApiService()
        .getProcurementOrderBySheetNo(procurementInOrderReq.realUrl(),procurementInOrderReq)
        .compose(RxNetUtils.ioMainMap());
  }
}
