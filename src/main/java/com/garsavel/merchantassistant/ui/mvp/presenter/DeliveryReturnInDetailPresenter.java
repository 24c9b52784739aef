/*
 * Forwards the delivery-return-in detail screen's audit and save requests to the injected model.
 * The model's Observables are returned as they are, so the caller subscribes and handles the
 * results.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import io.reactivex.Observable;
import com.garsavel.merchantassistant.base.SimpleBasePresenter1;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryReturnInDetailModel;

import java.util.List;

public class DeliveryReturnInDetailPresenter extends SimpleBasePresenter1<DeliveryReturnInDetailModel> {

    public DeliveryReturnInDetailPresenter(DeliveryReturnInDetailModel model) {
        super(model);
    }

    public Observable<HttpResult> auditOrder(String orderNo, String status) {
        return mModel.auditOrder(orderNo,status);
    }

    /**
     * All four arguments pass straight through; total and invoiceGross are not checked or changed
     * here.
     */
    public Observable<SaveRespBean> saveOrder(MasterBean masterBean, List<DetailBean> detailBeans, String total, double invoiceGross) {
        return mModel.saveOrder(masterBean,detailBeans,total,invoiceGross);
    }
}
