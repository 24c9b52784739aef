/*
 * Implements the list model on top of Api. Sheets come from getOrderMaster under the name
 * "GetStocktakingList", and deletion sends a DeleteSheetReq built from the sheet number.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import io.reactivex.Observable;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.DeleteSheetReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;

import java.util.List;

import app.util3.BaseModel;

public class InventoryEntryListModel extends BaseModel implements InventoryEntryListContract.Model {
    /**
     * Supplied at construction; both methods only build a request and return Api's Observable
     * unchanged.
     */
    private final Api mApi;

    public InventoryEntryListModel(Api api) {
        mApi = api;
    }


    @Override
    public Observable<List<MasterBean>> getOrderData(OrderMasterReq orderMasterReq) {
        return mApi.getOrderMaster("GetStocktakingList", orderMasterReq);
    }

    @Override
    public Observable<HttpResult> DeleteSheet(String SheetNo) {
        DeleteSheetReq deleteSheetReq=new DeleteSheetReq();
        deleteSheetReq.SheetNo=SheetNo;
        // Every delete request is marked with sheet type "PD", and the sheet number is passed as
        // given, null included.
        deleteSheetReq.SheetType="PD";
        return mApi.DeleteSheet(deleteSheetReq);
    }
}
