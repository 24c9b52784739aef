/*
 * Implements OriginalOrderContract.Model by forwarding each query to the Api in mApi, with the
 * caller's sheet type and OrderMasterReq passed unchanged. The field is unset after construction
 * and must be injected before use.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.OriginalOrderContract;

import java.util.List;

public class OriginalOrderModel extends BaseModel implements OriginalOrderContract.Model {
  Api mApi;

  public OriginalOrderModel() {
  }

  @Override
  public io.reactivex.Observable<List<MasterBean>> getOriginalOrder(String sheetType, OrderMasterReq orderMasterReq) {
    return mApi.getOriginalOrder(sheetType,orderMasterReq);
  }

  /**
   * Takes the same arguments as getOriginalOrder but calls a different Api method.
   */
  @Override
  public io.reactivex.Observable<List<MasterBean>> getOriginalOrderCommon(String sheetType, OrderMasterReq orderMasterReq) {
    return mApi.getOriginalOrderCommon(sheetType,orderMasterReq);
  }
}
