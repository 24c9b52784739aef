/*
 * Implements PriceTagPrintContract.Model: lists price tag sheets and deletes one by number through
 * the Api in mApi. That field stays unset after the no-argument constructor until it is injected.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.DeleteSheetReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.PriceTagPrintContract;

import java.util.List;

public class PriceTagPrintModel extends BaseModel implements PriceTagPrintContract.Model {

  Api mApi;

  public PriceTagPrintModel() {

  }

  @Override public io.reactivex.Observable<List<MasterBean>> getOrderData(OrderMasterReq orderMasterReq) {
    return mApi.getOrderMaster("GetPrintCodeList", orderMasterReq);
  }

  /**
   * Unlike MoveStoreHouseModel.deleteSheet, the sheet type is fixed to "QP", so the caller
   * supplies only the sheet number.
   */
  @Override public io.reactivex.Observable<HttpResult> DeleteSheet(String sheetNo) {
    DeleteSheetReq req = new DeleteSheetReq();
    req.SheetNo = sheetNo;
    req.SheetType = "QP";
    return mApi.DeleteSheet(req);
  }
}
