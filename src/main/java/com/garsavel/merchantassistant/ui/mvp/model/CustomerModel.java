/*
 * Fetches a list of ClientInfo records by passing a filter string and a type straight to the Api
 * it receives in its constructor.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.net.Api;

import java.util.List;

public class CustomerModel extends app.util3.BaseModel {
    private final Api mApi;

    public CustomerModel(Api api){
        mApi = api;
    }


    public io.reactivex.Observable<List<ClientInfo>> getClientInfo(String filterParam, String type){
        return mApi.getClient(filterParam, type);
    }


}
