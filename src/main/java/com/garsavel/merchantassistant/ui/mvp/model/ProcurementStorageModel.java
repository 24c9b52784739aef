/*
 * Lists receiving notes, deletes a receiving sheet and checks an operation grant. The Api comes in
 * through the constructor, so it is present from the start. The two network methods return the
 * Api's Observables unchanged, while getOperaGrant reads the grant synchronously from the
 * GrantUtils singleton.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.DeleteSheetReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementStorageContract;

import java.util.List;

public class ProcurementStorageModel extends BaseModel implements ProcurementStorageContract.Model {

  Api mApi;

    public ProcurementStorageModel(Api mApi) {
        this.mApi = mApi;
    }


    /**
     * 网络请求
     *
     * @param orderMasterReq 请求相关参数
     * @return 结果
     */
    public io.reactivex.Observable<List<MasterBean>> getOrderData(OrderMasterReq orderMasterReq) {
        return mApi.getOrderMaster("GetReceivingNoteList", orderMasterReq);
    }

    public io.reactivex.Observable<HttpResult> DeleteSheet(String sheetNo){
      // Only the sheet number comes from the caller; the sheet type is fixed to "PI" for every
      // delete from this model.
      DeleteSheetReq req = new DeleteSheetReq();
      req.SheetNo = sheetNo;
      req.SheetType = "PI";
      return mApi.DeleteSheet(req);
    }

  public boolean getOperaGrant() {
    return GrantUtils.getInstance().checkOperGrant(3);
  }
}
