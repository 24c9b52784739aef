/*
 * Fetches outgoing delivery orders for a list screen: getOrderData passes the bill number,
 * customer, date range and status straight to DeliveryOutModel and returns its Observable of
 * MasterBean lists.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.SimpleBasePresenter1;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryOutModel;

import io.reactivex.Observable;

import java.util.List;

public class DeliveryOutPresenter extends SimpleBasePresenter1<DeliveryOutModel> {

    public DeliveryOutPresenter(DeliveryOutModel model) {
        super(model);
    }

    public Observable<List<MasterBean>> getOrderData(String billNo, String customNo,
                                                       String beginDate, String endDate, String status) {
        return mModel.getOrderData(billNo, customNo, beginDate, endDate, status);
    }
}
