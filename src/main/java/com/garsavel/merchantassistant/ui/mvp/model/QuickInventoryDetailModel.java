/*
 * Approves, saves and looks up pre-check details for a quick stocktaking sheet through the Api
 * handed to the constructor, so the model can be used right after construction. Each method passes
 * a fixed operation name or the order id through and returns the Api's Observable unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterInventoryReq;
import com.garsavel.merchantassistant.net.response.PreCheckDetailWhenStockTakingResp;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.ui.mvp.contract.QuickInventoryDetailContract;

public class QuickInventoryDetailModel extends BaseModel implements QuickInventoryDetailContract.Model {

    /**
     * Set by the constructor; the members injector sets it again with the same Api.
     */
    Api mApi;


    public QuickInventoryDetailModel(Api mApi) {
        this.mApi = mApi;
    }

    public io.reactivex.Observable<HttpResult> auditOrder(AuditOrderReq auditOrderReq){
        return  mApi.auditOrder("ApproveFastStocktaking",auditOrderReq);
    }


    public io.reactivex.Observable<SaveRespBean> saveOrder3(MasterInventoryReq masterReq) {
        return mApi.saveOrder3("InsertFastStocktaking3", masterReq);
    }

    public io.reactivex.Observable<PreCheckDetailWhenStockTakingResp> getPreCheckDetailWhenStockTaking(String orderId) {
        // The second argument is always null here; only the order id changes between calls.
        return mApi.getPreCheckDetailWhenStockTaking(orderId, null);
    }
}
