/*
 * Branch-list model whose getBranchData forwards a branch search to Api.getBranchListQuery and
 * returns the observable unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvp.contract.BranchListContract;

import java.util.List;

public class BranchListModel extends BaseModel implements BranchListContract.Model {
    /**
     * Set by BranchListModel_MembersInjector. getBranchData passes an empty string as the fourth
     * argument and queryContent as the fifth, the slots that BranchModel.getBranchListQuery fills
     * with branchNo and branchName.
     */
    Api mApi;

    public BranchListModel() {
    }

    @Override
    public io.reactivex.Observable<List<BranchInfo>> getBranchData(String showAll, String custId, String shopCode, String queryContent) {
        //需要去调接口
        return mApi.getBranchListQuery(showAll, custId, shopCode, "" ,queryContent);
    }


}
