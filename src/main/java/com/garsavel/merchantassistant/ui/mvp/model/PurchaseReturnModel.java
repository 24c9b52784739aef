/*
 * Fetches the purchase return list and deletes a return sheet through the injected Api, which is
 * null until it is set from outside after construction.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.DeleteSheetReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.PurchaseReturnContract;

import java.util.List;

public class PurchaseReturnModel extends BaseModel implements PurchaseReturnContract.Model {

    Api mApi;

    @Override
    public io.reactivex.Observable<List<MasterBean>> getOrderData(OrderMasterReq orderMasterReq) {
        return mApi.getOrderMaster("GetReceivingReturnList", orderMasterReq);
    }

    @Override
    public io.reactivex.Observable<HttpResult> DeleteSheet(String sheetNo){
        // The request is built here from the sheet number alone. The sheet type is fixed to "RO"
        // for every delete from this model, while the plan and storage list models send their own
        // fixed types.
        DeleteSheetReq req = new DeleteSheetReq();
        req.SheetNo = sheetNo;
        req.SheetType = "RO";
        return mApi.DeleteSheet(req);
    }
}
