/*
 * Thin presenter that exposes the model's order query as an Observable for the caller to subscribe
 * to.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.SimpleBasePresenter1;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.model.RequestGoodsModel;

import io.reactivex.Observable;

import java.util.List;

public class RequestGoodsPresenter extends SimpleBasePresenter1<RequestGoodsModel> {

    public RequestGoodsPresenter(RequestGoodsModel mModel) {
        super(mModel);
    }

    /**
     * Nothing is subscribed here; the caller owns the subscription, its threading and its
     * disposal.
     */
    public Observable<List<MasterBean>> getOrderData(OrderMasterReq orderMasterReq) {
        return mModel.getOrderData(orderMasterReq);
    }
}
