/*
 * Runs the original-order search as a view model: getOriginalOrder passes its six filters, in
 * order, to DeliveryOriginalOrderModel and returns that model's Observable of MasterBean lists
 * unchanged. The model is set once in the constructor and kept in a final field.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryOriginalOrderModel;

import io.reactivex.Observable;

import java.util.List;

public class DeliveryOriginalOrderPresenter extends BaseViewModel {

    private final DeliveryOriginalOrderModel mModel;

    public DeliveryOriginalOrderPresenter(DeliveryOriginalOrderModel model) {
        mModel = model;
    }

    public Observable<List<MasterBean>> getOriginalOrder(String billNo, String customNo,
                                                         String beginDate, String endDate, String itemNo, String originalCode) {
        return mModel.getOriginalOrder(billNo, customNo, beginDate, endDate,itemNo,originalCode);
    }
}
