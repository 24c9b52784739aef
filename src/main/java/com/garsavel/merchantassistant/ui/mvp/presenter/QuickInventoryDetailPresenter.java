/*
 * Passes inventory adjustment requests straight to QuickInventoryDetailModel. It returns the
 * Observables unsubscribed, so the caller chooses threading, lifecycle binding and error handling.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import io.reactivex.Observable;

import com.garsavel.merchantassistant.base.SimpleBasePresenter1;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterInventoryReq;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.ui.mvp.model.QuickInventoryDetailModel;

/**
 * 描述：盘点调库Presenter
 */

public class QuickInventoryDetailPresenter extends SimpleBasePresenter1<QuickInventoryDetailModel> {

    public QuickInventoryDetailPresenter(QuickInventoryDetailModel model) {
        super(model);
    }

    /**
     * Nothing is sent until the caller subscribes.
     */
    public Observable<HttpResult> auditOrder(AuditOrderReq auditOrderReq) {
        return mModel.auditOrder(auditOrderReq);
    }

    /**
     * Nothing is sent until the caller subscribes.
     */
    public Observable<SaveRespBean> saveOrder3(MasterInventoryReq masterInventoryReq) {
        return mModel.saveOrder3(masterInventoryReq);
    }
}
