/*
 * Supplier lookup model behind SupContract. getMoreSupplierSupList sends the search key with the
 * session operator id and maps the response into a list of SupInfo. getSupInfo calls the Api's
 * supplier data method directly. mApi is set by SupModel_MembersInjector after construction and is
 * null until then.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.base.orderdetail.SwitchDispatcher;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.GetMoreSupplierSupListRequest;
import com.garsavel.merchantassistant.net.response.GetMoreSupplierSupListResponse;
import com.garsavel.merchantassistant.ui.mvp.contract.SupContract;

import io.reactivex.Observable;
import io.reactivex.exceptions.UserSession;
import app.util3.BaseModel;

import java.util.List;

public class SupModel extends BaseModel implements SupContract.Model {
    Api mApi;

    @Override
    public Observable<List<SupInfo>> getMoreSupplierSupList(String key) {
        Observable<GetMoreSupplierSupListResponse> response =
                mApi.getMoreSupplierSupList(new GetMoreSupplierSupListRequest(key, UserSession.getOperId()));
        // converts the response into the supplier list
        return response.map(new SwitchDispatcher(21));
    }

    @Override
    public Observable<List<SupInfo>> getSupInfo(String code, String key) {
        return mApi.getSupData(code, key, "");
    }

}
