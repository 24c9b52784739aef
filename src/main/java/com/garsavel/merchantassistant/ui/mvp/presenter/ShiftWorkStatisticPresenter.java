/*
 * Requests the shift summary for one operator and one date through the Api, and returns that
 * Observable unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.GetOperBatchSumReq;
import com.garsavel.merchantassistant.net.response.GetOperBatchSumResp;

import app.config.AppSettings;
import io.reactivex.Observable;

import java.util.List;

public class ShiftWorkStatisticPresenter extends BaseViewModel {

    private final Api api;

    public ShiftWorkStatisticPresenter(Api api) {
        this.api = api;
    }

    /**
     * 交班统计
     */
    public Observable<List<GetOperBatchSumResp>> getOperBatchSum(String operId,String currentDate) {
        // The branch id is read from AppSettings on each call, so a change of branch applies to
        // the next request; the operator id and date go through exactly as given.
        return api.getOperBatchSum(GetOperBatchSumReq.newBuilder().BranchId(AppSettings.getSaleOutBranchId()).OperDate(currentDate).OperId(operId).build());
    }

}
