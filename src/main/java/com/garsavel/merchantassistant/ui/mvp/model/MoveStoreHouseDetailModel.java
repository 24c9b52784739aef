/*
 * Builds and sends the audit and save requests for a store-transfer sheet through the Api passed
 * to the constructor. Both methods pick their operation name by ErpVersionType.isYunFanOrYuYun().
 * saveOrder fills in the beans before sending them, while auditOrder only wraps its two arguments.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;

import java.util.List;

public class MoveStoreHouseDetailModel extends BaseModel {

  private final Api mApi;

  public MoveStoreHouseDetailModel(Api mApi) {
    this.mApi = mApi;
  }

  public io.reactivex.Observable<HttpResult> auditOrder(String sheetNo, String OperId) {
    AuditOrderReq auditOrderReq = new AuditOrderReq();
    auditOrderReq.setOperId(OperId);
    auditOrderReq.setSheetNo(sheetNo);
    return mApi.auditOrder(
        ErpVersionType.isYunFanOrYuYun() ? "ApproveMoveStore" : "ApproveTransferout",
        auditOrderReq);
  }

  /**
   * Changes the caller's own beans: the master gets the total and remark, and each detail row gets
   * a 1-based flow id and the master's sheet number. A list of three rows is sent with flow ids
   * "1", "2", "3".
   */
  public io.reactivex.Observable<SaveRespBean> saveOrder(MasterBean masterBean, List<DetailBean> detailList,
      String remark, double total) {
    if (masterBean != null && detailList != null) {
      final MasterReq masterReq = new MasterReq();
      masterBean.setTotalAmt(total);
      masterBean.setMemo(remark);
      masterReq.setMaster(masterBean);
      masterReq.setDetail(detailList);
      for (int j = 1; j <= detailList.size(); j++) {
        final DetailBean bean = detailList.get(j - 1);
        bean.setFlowId(String.valueOf(j));
        bean.setSheetNo(masterBean.getSheetNo());
      }
      return mApi.saveOrder(ErpVersionType.isYunFanOrYuYun() ? "InsertMoveStore"
          : "InsertTransferOut", masterReq);
    }
    // A null master or detail list sends no request and returns an Observable that fails at once
    // with a bare Exception.
    return io.reactivex.Observable.error(new Exception());
  }
}
