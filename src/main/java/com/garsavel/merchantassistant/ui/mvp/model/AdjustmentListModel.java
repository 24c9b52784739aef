/*
 * Model layer for the adjustment list: getAdjustmentData forwards a stock-sheet brief-list request
 * to the injected Api and returns that observable unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.ui.mvp.contract.AdjustmentListContract;
import app.util3.BaseModel;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.GetStockSheetBriefListRequest;
import com.garsavel.merchantassistant.net.response.AdjustmentBean;

import java.util.List;

public class AdjustmentListModel extends BaseModel implements AdjustmentListContract.Model {

    /**
     * This field is package-private so AdjustmentListModel_MembersInjector can assign it, and it
     * is null until injection runs.
     */
    Api mApi;

    public AdjustmentListModel(){}

    public io.reactivex.Observable<List<AdjustmentBean>> getAdjustmentData(GetStockSheetBriefListRequest request){
        return mApi.getStockSheetBriefList(request);
    }
}
