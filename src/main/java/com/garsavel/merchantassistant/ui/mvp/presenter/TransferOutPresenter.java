/*
 * Presenter for a transfer-out list screen that forwards order queries and sheet deletion to its
 * model and returns the resulting Observables untouched. Subscribing and threading are left to the
 * caller.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.SimpleBasePresenter1;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.BaseRespData;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.model.TransferOutModel;

import java.util.List;

public class TransferOutPresenter extends SimpleBasePresenter1<TransferOutModel> {
    public TransferOutPresenter(TransferOutModel model) {
        super(model);
    }

    public io.reactivex.Observable<List<MasterBean>> getOrderData(OrderMasterReq subReq){
        return mModel.getOrderData(subReq);
    }

    /**
     * Passes type and deleteReason to the model in the same order and unchanged.
     */
    public io.reactivex.Observable<BaseRespData<String>> deleteSheet(String type,String deleteReason){
        return mModel.deleteSheet(type,deleteReason);
    }

}
