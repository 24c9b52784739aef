/*
 * Lists sheets and deletes a sheet by its number through the Api, in the same way as BreakageModel
 * but with a different sheet type and list method. mApi is filled by
 * CollarUsedModel_MembersInjector after construction.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.DeleteSheetReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedContract;

import java.util.List;

public class CollarUsedModel extends app.util3.BaseModel implements CollarUsedContract.Model {

    Api mApi;

    @Override public io.reactivex.Observable<HttpResult> DeleteSheet(String sheetNo) {
        DeleteSheetReq request = new DeleteSheetReq();
        request.SheetNo = sheetNo;
        // Fixed type: every delete from this model goes out as "KO", whatever sheet number is
        // given.
        request.SheetType = "KO";
        return mApi.DeleteSheet(request);
    }

    @Override public io.reactivex.Observable<List<MasterBean>> getOrderData(OrderMasterReq request) {
        // The request is passed on unchanged; the caller fills in its filters.
        return mApi.getOrderMaster2("StockGetUseBillList", request);
    }
}
