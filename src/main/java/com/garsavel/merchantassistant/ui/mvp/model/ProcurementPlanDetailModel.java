/*
 * Wraps three order actions on the shared Api: transfer, approval and save. Each passes a fixed
 * operation name string and the caller's request object straight through, and returns the Api's
 * Observable unchanged. mApi is filled in from outside after construction, so calling any method
 * before that throws NullPointerException.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementPlanDetailContract;

public class ProcurementPlanDetailModel extends BaseModel implements ProcurementPlanDetailContract.Model {

    Api mApi;

    @Override
    public io.reactivex.Observable<HttpResult> translateOrder(AuditOrderReq auditOrder) {
        return mApi.translateOrder("InsertPurchaseOrderPlanTransfer",auditOrder);
    }

    @Override
    public io.reactivex.Observable<HttpResult> auditOrder(AuditOrderReq auditOrder) {
        return mApi.auditOrder("ApprovePurchaseOrder",auditOrder);
    }


    @Override
    public io.reactivex.Observable<SaveRespBean> saveOrder(MasterReq masterReq) {
        // Uses saveOrder2 rather than saveOrder, and yields a SaveRespBean.
        return mApi.saveOrder2("InsertPurchaseOrderPlan", masterReq);
    }
}
