/*
 * Supplies the server calls behind a sheet list: deleting one sheet by its number and fetching a
 * list of master records. The mApi field is not set by any constructor;
 * BreakageModel_MembersInjector must fill it before either method runs.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.DeleteSheetReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.BreakageContract;

import java.util.List;

public class BreakageModel extends app.util3.BaseModel implements BreakageContract.Model {

    /**
     * Package-private so the members injector can assign it; if the model is made with new and
     * never injected, it stays null and both methods throw NullPointerException.
     */
    Api mApi;

    @Override
    public io.reactivex.Observable<HttpResult> DeleteSheet(String sheetNo) {
        DeleteSheetReq request = new DeleteSheetReq();
        request.SheetNo = sheetNo;
        // Fixed sheet type, so this model can only delete "JO" sheets; CollarUsedModel sends the
        // same request with "KO".
        request.SheetType = "JO";
        return mApi.DeleteSheet(request);
    }

    @Override
    public io.reactivex.Observable<List<MasterBean>> getOrderData(OrderMasterReq request) {
        return mApi.getOrderMaster2("StockGetReportBadBillList", request);
    }


}
