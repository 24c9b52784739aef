/*
 * Stock lookup model that passes a wrapped StockQueryReq to the Api and returns its Observable
 * without transforming it; the Api is fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.StockQueryReq;
import com.garsavel.merchantassistant.net.request.StockQueryResp;

import io.reactivex.Observable;
import app.util3.BaseModel;

public class StockQueryModel extends BaseModel {

    private final Api mApi;

    public StockQueryModel(Api api) {
        this.mApi = api;
    }


    public Observable<StockQueryResp> getStock(CommonRequest<StockQueryReq> request) {
        return this.mApi.getStock(request);
    }
}
