/*
 * Supplies the wholesale sales list with its network calls through the injected mApi: loading the
 * sales list and deleting a single sheet.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.DeleteSheetReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleSalesContract;
import io.reactivex.Observable;
import app.util3.BaseModel;

import java.util.List;

public class WholeSaleSalesModel extends BaseModel implements WholeSaleSalesContract.Model {

    /**
     * Set after construction by the member injector or factory, and dereferenced by both methods,
     * so it must be assigned first.
     */
    Api mApi;

    @Override
    public Observable<List<MasterBean>> getSalesData(OrderMasterReq masterReq) {

        // GetSalesList selects the sales list from the shared getOrderMaster call.
        return mApi.getOrderMaster("GetSalesList", masterReq);
    }

    @Override
    public Observable<HttpResult> DeleteSheet(String sheetNo) {
        DeleteSheetReq req = new DeleteSheetReq();
        req.SheetNo = sheetNo;
        // Sheet type sent with the delete; the orders and return models send SS and RI.
        req.SheetType = "SO";

        return mApi.DeleteSheet(req);
    }
}
