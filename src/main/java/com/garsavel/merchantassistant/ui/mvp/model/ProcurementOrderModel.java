/*
 * Model for the purchase order list that turns presenter calls into Api requests: listing goes
 * through getOrderMaster2 with an operation name, and deleting builds a DeleteSheetReq.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.DeleteSheetReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementOrderContract;

import java.util.List;

public class ProcurementOrderModel extends BaseModel implements ProcurementOrderContract.Model {

    private final Api mApi;

    public ProcurementOrderModel(Api mApi) {
        this.mApi = mApi;
    }

    /**
     * The request object is forwarded untouched, and only the operation name
     * "GetPurchaseOrderList" is fixed here.
     */
    @Override
    public io.reactivex.Observable<List<MasterBean>> getOrderData(OrderMasterReq orderMasterReq) {
        // Purchase orders are listed like the purchase plans ("GetPurchaseOrderPlanList").
        return mApi.getOrderMaster2("GetPurchaseOrderList", orderMasterReq);
    }

    @Override
    public io.reactivex.Observable<HttpResult> DeleteSheet(String sheetNo) {
        // "PO" is the purchase order sheet type.
        DeleteSheetReq req = new DeleteSheetReq();
        // Callers pass only the sheet number and the sheet type is always set here, so this model
        // deletes only this one kind of sheet.
        req.SheetNo = sheetNo;
        req.SheetType = "PO";
        return mApi.DeleteSheet(req);
    }
}
