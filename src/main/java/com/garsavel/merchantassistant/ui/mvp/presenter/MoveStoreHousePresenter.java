/*
 * Forwards sheet deletion and order-list queries to MoveStoreHouseModel, returning its observables
 * for the caller to subscribe to and handle.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import io.reactivex.Observable;
import com.garsavel.merchantassistant.base.SimpleBasePresenter1;
import com.garsavel.merchantassistant.net.response.BaseRespData;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.model.MoveStoreHouseModel;

import java.util.List;

public class MoveStoreHousePresenter extends SimpleBasePresenter1<MoveStoreHouseModel> {

    public MoveStoreHousePresenter(MoveStoreHouseModel moveStoreHouseModel) {
        super(moveStoreHouseModel);
    }

    public Observable<BaseRespData<String>> deleteSheet(String orderNo, String sheetType) {
        return (mModel).deleteSheet(orderNo, sheetType);
    }

    /**
     * All filters, including begin and end dates passed as strings, go to the model unchanged,
     * with no parsing or validation here.
     */
    public Observable<List<MasterBean>> getOrderData(String beginDate, String endDate, String orderNo, String warehouseCode, String status) {
        return (mModel).getOrderData(beginDate, endDate, orderNo, warehouseCode, status);
    }
}
