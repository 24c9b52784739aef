/*
 * Saves and approves one sheet by passing each request to the Api together with a server method
 * name. The mApi field is set after construction by CollarUsedDetailModel_MembersInjector.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedDetailContract;

public class CollarUsedDetailModel extends app.util3.BaseModel implements CollarUsedDetailContract.Model {

    Api mApi;

    @Override public io.reactivex.Observable<SaveRespBean> saveOrder(MasterReq request) {
        return mApi.saveOrder2("StockInsertUseBill", request);
    }

    @Override public io.reactivex.Observable<HttpResult> auditOrder(AuditOrderReq request) {
        // The approval method name depends on ErpVersionType.isYunFan(): "StockApproveUseBill"
        // when it is true, otherwise "StockApproveBill".
        return mApi.auditOrder2(ErpVersionType.isYunFan() ? "StockApproveUseBill" : "StockApproveBill", request);
    }
}
