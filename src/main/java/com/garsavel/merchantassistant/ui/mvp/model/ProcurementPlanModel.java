/*
 * Fetches the purchase order plan list and deletes a plan sheet through the injected Api,
 * returning the Api's Observables unchanged. mApi stays null until it is set from outside.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.DeleteSheetReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementPlanContract;

import java.util.List;

public class ProcurementPlanModel extends BaseModel implements ProcurementPlanContract.Model {

    Api mApi;

    @Override
    public io.reactivex.Observable<List<MasterBean>> getOrderData(OrderMasterReq orderMasterReq) {
        return mApi.getOrderMaster2("GetPurchaseOrderPlanList", orderMasterReq);
    }

    @Override
    public io.reactivex.Observable<HttpResult> DeleteSheet(String sheetNo) {
        // The request is built here, so callers pass only the sheet number. The sheet type is
        // fixed to "CA" for every call, and a null sheetNo is stored as given.
        DeleteSheetReq req = new DeleteSheetReq();
        req.SheetNo = sheetNo;
        req.SheetType = "CA";
        return mApi.DeleteSheet(req);
    }
}
