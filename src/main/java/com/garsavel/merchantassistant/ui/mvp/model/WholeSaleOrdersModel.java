/*
 * Supplies the wholesale orders list with its network calls through the injected mApi: loading the
 * order list and deleting a single sheet.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.DeleteSheetReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersContract;
import io.reactivex.Observable;
import app.util3.BaseModel;

import java.util.List;

public class WholeSaleOrdersModel extends BaseModel implements WholeSaleOrdersContract.Model {

    /**
     * Set after construction by the member injector or factory, and read by both methods, so it
     * must be assigned before either runs.
     */
    Api mApi;

    @Override
    public Observable<List<MasterBean>> getOrderData(OrderMasterReq masterReq) {

        // GetSalesOrderList picks which order list the shared getOrderMaster call loads.
        return mApi.getOrderMaster("GetSalesOrderList", masterReq);
    }

    @Override
    public Observable<HttpResult> DeleteSheet(String sheetNo) {

        DeleteSheetReq req = new DeleteSheetReq();
        req.SheetNo = sheetNo;
        // Sheet type sent with the delete; the return and sales models send RI and SO instead.
        req.SheetType = "SS";

        return mApi.DeleteSheet(req);
    }
}
