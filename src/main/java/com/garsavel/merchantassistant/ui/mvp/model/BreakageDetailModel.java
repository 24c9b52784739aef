/*
 * Breakage-report model that audits and saves report-bad bills through the injected Api. It fixes
 * the operation name in each call instead of taking an order type as BaseOrderDetailModel does.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.ui.mvp.contract.BreakageDetailContract;

public class BreakageDetailModel extends BaseModel implements BreakageDetailContract.Model {

    Api mApi;

    public BreakageDetailModel(){}

    @Override
    public io.reactivex.Observable<HttpResult> auditOrder(AuditOrderReq param) {
        // auditOrder2 and saveOrder2 receive the constant names StockApproveBill and
        // StockInsertReportBadBill, so callers pass only the request body.
        return mApi.auditOrder2("StockApproveBill",param);
    }

    @Override
    public io.reactivex.Observable<SaveRespBean> saveOrder(MasterReq param) {
        return mApi.saveOrder2("StockInsertReportBadBill",param);
    }
}
