/*
 * Handles one purchase return sheet through the Api: loading its detail lines, loading the
 * original order's lines, approving it and saving it. Each call uses a fixed operation name and
 * passes the caller's request unchanged. printCondition reads a system setting through
 * SysSettingHelper instead of the network. Both fields are filled in after construction, so the
 * empty constructor leaves them null until injection.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.ui.mvp.contract.PurchaseReturnDetailContract;

import java.util.List;

public class PurchaseReturnDetailModel extends BaseModel implements PurchaseReturnDetailContract.Model {

    DBManager dbManager;

    Api mApi;

    public PurchaseReturnDetailModel() {

    }

    @Override
    public io.reactivex.Observable<List<DetailBean>> getOrderDetai(OrderDetaiReq orderDetaiReq) {
        return mApi.getOrderDetai("GetReceivingReturnInfo",orderDetaiReq);
    }

  @Override
  public io.reactivex.Observable<List<DetailBean>> getOriginalOrderDetai(OrderDetaiReq orderDetaiReq) {
    // Calls the same Api method as getOrderDetai and differs only in the operation name string, so
    // both return DetailBean lists.
    return mApi.getOrderDetai("GetReceivingNoteOriinfo",orderDetaiReq);
  }

    @Override
    public io.reactivex.Observable<HttpResult> auditOrder(AuditOrderReq auditOrderReq) {
        return mApi.auditOrder("ApproveReceivingReturn",auditOrderReq);
    }

    @Override
    public boolean printCondition() {
       return SysSettingHelper.getPrintWithoutAudited();
    }

    @Override
    public io.reactivex.Observable<SaveRespBean> saveOrder(MasterReq masterReq) {
        return mApi.saveOrder("InsertReceivingReturn",masterReq);
    }
}
