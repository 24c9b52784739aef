/*
 * Passes item-class lookups to the injected Api and returns its Observables as they come. No
 * method checks mApi, so ItemClassModel_MembersInjector must set it before any call.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.GetFreshPrBillPurchaseBillClsRequest;
import com.garsavel.merchantassistant.net.response.ItemClsBean;
import com.garsavel.merchantassistant.ui.mvp.contract.ItemClassContract;

import io.reactivex.Observable;
import app.util3.BaseModel;

import java.util.List;

public class ItemClassModel extends BaseModel implements ItemClassContract.Model{
    Api mApi;

    @Override
    public Observable<List<ItemClsBean>> getItemClass(String fcusId) {
        return mApi.getItemClass(fcusId);
    }

    @Override
    public Observable<List<ItemClsBean>> getItemClassEnd() {
        return mApi.getItemClassEnd();
    }

    @Override
    public Observable<List<ItemClsBean>> getItemClsList(String itemClsLevel, String parentItemClsId) {
        // The request carries the level, the parent class id and the operator id that
        // UserSession.getOperId() returns at the moment of the call.
        return mApi.getFreshPrBillPurchaseBillCls(new GetFreshPrBillPurchaseBillClsRequest(itemClsLevel,parentItemClsId, io.reactivex.exceptions.UserSession.getOperId()));
    }
}
