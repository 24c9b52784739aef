/*
 * Thin layer over MoveStoreHouseDetailModel that forwards saving and auditing of an order and
 * returns the model's observables unchanged. Subscription, threading and error handling are left
 * to the caller.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import io.reactivex.Observable;
import com.garsavel.merchantassistant.base.SimpleBasePresenter1;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.ui.mvp.model.MoveStoreHouseDetailModel;

import java.util.List;

public class MoveStoreHouseDetailPresenter extends SimpleBasePresenter1<MoveStoreHouseDetailModel> {

    public MoveStoreHouseDetailPresenter(MoveStoreHouseDetailModel moveStoreHouseDetailModel) {
        super(moveStoreHouseDetailModel);
    }

    /**
     * Master data, detail lines, remark and cost total go straight to the model; the cost total is
     * not recomputed from the detail list here.
     */
    public Observable<SaveRespBean> saveOrder(MasterBean masterBean, List<DetailBean> detailList, String remark, double costTotal) {
        return mModel.saveOrder(masterBean, detailList, remark, costTotal);
    }

    public Observable<HttpResult> auditOrder(String sheetNo, String operId) {
        return mModel.auditOrder(sheetNo, operId);
    }
}
