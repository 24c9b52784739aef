/*
 * Data layer for the quick stocktaking screen, with calls to list stocktaking sheets and to delete
 * one sheet. Each call builds its request and returns the Api observable without subscribing, so
 * the caller decides when the network call runs.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import io.reactivex.Observable;
import app.util3.BaseModel;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.DeleteSheetReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.QuickInventoryContract;

import java.util.List;

public class QuickInventoryModel extends BaseModel implements QuickInventoryContract.Model {
    /**
     * Set only by field injection after construction, so every method here fails with
     * NullPointerException if it is called before injection.
     */
    Api mApi;

    public QuickInventoryModel() {
    }

    @Override
    public Observable<HttpResult> DeleteSheet(String SheetNo) {
        DeleteSheetReq req = new DeleteSheetReq();
        req.SheetNo = SheetNo;
        // Every delete from this model sends this fixed sheet type, and only the sheet number
        // comes from the caller.
        req.SheetType = "PQ";
        return mApi.DeleteSheet(req);
    }

    @Override
    public Observable<List<MasterBean>> getOrderData(OrderMasterReq orderMasterReq) {
        // The operation name string picks which server list is returned, and the request object is
        // passed through unchanged.
        return mApi.getOrderMaster("GetFaststocktakingList", orderMasterReq);
    }
}
