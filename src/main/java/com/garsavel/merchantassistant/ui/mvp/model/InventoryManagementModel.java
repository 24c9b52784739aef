/*
 * Lists inventory sheets and deletes one by its sheet number, forwarding both requests to the Api.
 * The Api is set through field injection after the empty constructor, so it must be present before
 * either method runs.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import io.reactivex.Observable;
import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.DeleteSheetReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementContract;

import java.util.List;

public class InventoryManagementModel extends BaseModel implements InventoryManagementContract.Model {

    /**
     * Stays null until the members injector sets it.
     */
    Api mApi;

    public InventoryManagementModel() {
    }

    @Override
    public Observable<List<MasterBean>> getOrderData(OrderMasterReq req) {
        return mApi.getOrderMaster2("StockGetOtherBillList",req);
    }
    @Override
    public Observable<HttpResult> DeleteSheet(String ticketNo) {
        DeleteSheetReq req = new DeleteSheetReq();
        req.SheetNo = ticketNo;
        // Deletion always sends sheet type "OO" along with the given number, so this method only
        // asks the server to delete sheets of that type.
        req.SheetType = "OO";
        return mApi.DeleteSheet(req);
    }
}
