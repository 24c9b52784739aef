/*
 * Data layer for the goods request list. Its single query forwards the filter request to the Api
 * under a fixed operation name.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import io.reactivex.Observable;
import app.util3.BaseModel;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.RequestGoodsContract;

import java.util.List;

public class RequestGoodsModel extends BaseModel implements RequestGoodsContract.Model {

    /**
     * Set by field injection after the no-argument constructor runs, and null until then.
     */
    Api mApi;

    public RequestGoodsModel() {
    }

    public Observable<List<MasterBean>> getOrderData(OrderMasterReq orderMasterReq) {
        // The list this returns depends on this operation name, and the same Api method serves
        // other lists under other names.
        return mApi.getOrderMaster("GetRequestList", orderMasterReq);
    }
}
