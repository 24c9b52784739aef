/*
 * Queries and deletes store-transfer sheets through an Api held in the package-visible mApi field.
 * The no-argument constructor leaves that field unset, and
 * MoveStoreHouseModel_MembersInjector.injectMApi assigns it later, so calling either method before
 * that dereferences null.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.BaseRespData;
import com.garsavel.merchantassistant.net.response.MasterBean;

import java.util.List;

public class MoveStoreHouseModel extends BaseModel {

  Api mApi;

  public MoveStoreHouseModel() {

  }

  /**
   * Packs the operator, the date range and the optional branch filters into one OrderMasterReq,
   * and picks the list operation name by ErpVersionType.isYunFanOrYuYun().
   */
  public io.reactivex.Observable<List<MasterBean>> getOrderData(String operId, String dateBegin, String dateEnd,
      String branchId, String branchIdIn) {
    final OrderMasterReq masterReq = new OrderMasterReq();
    masterReq.setOperId(operId);
    masterReq.setBeginDate(dateBegin);
    masterReq.setEndDate(dateEnd);
    // The sheet type is always "IO". Each branch filter is set only when CommonUtils.isNotBlank accepts it, and is
    // left unset otherwise.
    masterReq.setSheetType("IO");
    if (app.util.CommonUtils.isNotBlank(branchId)) {
      masterReq.setBranchId(branchId);
    }
    if (app.util.CommonUtils.isNotBlank(branchIdIn)) {
      // The branchIdIn argument is stored through setBranchIdDb.
      masterReq.setBranchIdDb(branchIdIn);
    }
    return mApi.getOrderMaster(
        ErpVersionType.isYunFanOrYuYun() ? "GetMoveStoreList" : "GetTransferoutList",
        masterReq);
  }

  /**
   * Passes both arguments straight to the Api with no checks.
   */
  public io.reactivex.Observable<BaseRespData<String>> deleteSheet(String sheetNo, String sheetType) {
    return mApi.deleteSheet(sheetNo, sheetType);
  }
}
