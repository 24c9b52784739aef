/*
 * Sends price tag print requests through an Api that is passed to the constructor and kept in a
 * final field, so it is set for the whole life of the model. Each method passes its request object
 * through unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;

import java.util.List;

public class PriceTagPrintDetailModel extends BaseModel {

  private final Api mApi;

  public PriceTagPrintDetailModel(Api mApi) {
    this.mApi = mApi;
  }

  /**
   * The audit goes through a dedicated Api method instead of the named-operation auditOrder.
   */
  public io.reactivex.Observable<HttpResult<Object>> auditOrder(AuditOrderReq auditOrderReq) {
    return mApi.priceTagAudit(auditOrderReq);
  }

  /**
   * Detail lookup and saving reuse the generic named-operation Api calls, each with a fixed name.
   */
  public io.reactivex.Observable<List<DetailBean>> getOrderDetai(OrderDetaiReq orderDetaiReq) {
    return mApi.getOrderDetai("GetPrintCodeInfo", orderDetaiReq);
  }

  public io.reactivex.Observable<SaveRespBean> saveOrder(MasterReq masterReq) {
    return mApi.saveOrder("InsertPrintCode", masterReq);
  }

}
