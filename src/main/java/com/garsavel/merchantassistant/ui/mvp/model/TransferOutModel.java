/*
 * Loads the transfer-out sheet list and deletes sheets through the Api. The no-argument
 * constructor leaves mApi unset, so the field must be injected, as TransferOutModel_Factory does,
 * before either method runs.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.ui.mvp.contract.TransferOutContract;
import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.BaseRespData;
import com.garsavel.merchantassistant.net.response.MasterBean;

import java.util.List;

public class TransferOutModel extends BaseModel implements TransferOutContract.Model {

    Api mApi;

    public TransferOutModel() {

    }


    public io.reactivex.Observable<BaseRespData<String>> deleteSheet(String sheetNo, String userId) {
        return mApi.deleteSheet(sheetNo, userId);
    }

    public io.reactivex.Observable<List<MasterBean>> getOrderData(OrderMasterReq orderMasterReq) {
        // The sheet type on the caller's request object is overwritten with "DB" before the
        // "GetTransferoutList" call.
        orderMasterReq.setSheetType("DB");
        return mApi.getOrderMaster("GetTransferoutList", orderMasterReq);
    }

}
