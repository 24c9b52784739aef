/*
 * Supplies the wholesale return list with its network calls through the injected mApi: loading the
 * return list and deleting a single sheet.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.DeleteSheetReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnContract;
import io.reactivex.Observable;
import app.util3.BaseModel;

import java.util.List;

public class WholeSaleReturnModel extends BaseModel implements WholeSaleReturnContract.Model {

    /**
     * Assigned after construction by the member injector or factory; both methods use it, so it
     * must be set before either is called.
     */
    Api mApi;

    @Override
    public Observable<List<MasterBean>> getOrderData(OrderMasterReq masterReq) {

        // GetSalesReturnList selects the return list from the shared getOrderMaster call.
        return mApi.getOrderMaster("GetSalesReturnList", masterReq);
    }

    @Override
    public Observable<HttpResult> DeleteSheet(String sheetNo) {
        DeleteSheetReq req = new DeleteSheetReq();
        req.SheetNo = sheetNo;
        // Sheet type sent with the delete; the orders and sales models send SS and SO.
        req.SheetType = "RI";

        return mApi.DeleteSheet(req);
    }
}
