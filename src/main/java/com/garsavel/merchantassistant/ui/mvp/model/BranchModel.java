/*
 * Branch queries for purchase orders and branch lookups. Two methods forward their arguments to
 * the injected Api unchanged, while getSpecialBranchList goes through the service returned by
 * mApi.getYunFanService().
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.response.SpecialStoreResp;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.mvp.contract.BranchContract;

import java.util.List;

public class BranchModel extends BaseModel implements BranchContract.Model {
    Api mApi;

    public BranchModel() {
    }

    @Override
    public io.reactivex.Observable<List<BranchInfo>> GetPurchaseOrderBranchList(String custId, String shopCode) {
        return mApi.GetPurchaseOrderBranchList(custId, shopCode);
    }

    @Override
    public io.reactivex.Observable<List<BranchInfo>> getBranchListQuery(String showLevel, String custId, String shopCode, String branchNo, String branchName) {
        //需要去调接口
        return mApi.getBranchListQuery(showLevel, custId, shopCode, branchNo, branchName);
    }

    @Override
    public io.reactivex.Observable<List<SpecialStoreResp>> getSpecialBranchList(Object req) {
        // This is the only method here that composes a transformer, RxNetUtils.ioMainMap(), onto
        // the observable; the other two return Api's observable as it is.
        return mApi.getYunFanService().getBranchListQuery(req).compose(RxNetUtils.ioMainMap());
    }
}
