/*
 * Saves and approves inventory sheets by forwarding each request to the Api under a fixed action
 * name. The Api is set by field injection after the empty constructor runs, so it must be present
 * before either method is called.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import io.reactivex.Observable;
import app.util3.BaseModel;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementDetailContract;

public class InventoryManagementDetailModel extends BaseModel implements InventoryManagementDetailContract.Model {

    Api mApi;

    public InventoryManagementDetailModel() {
    }

    @Override
    public Observable<SaveRespBean> saveOrder(MasterReq req) {
        return mApi.saveOrder2("StockInsertOtherBill",req);
    }

    @Override
    public Observable<HttpResult> auditOrder(AuditOrderReq req) {
        // The approval action depends on the ERP version: when ErpVersionType.isYunFan() is true,
        // "StockApproveOtherBill" is sent, otherwise "StockApproveBill". Saving uses one action
        // name for both versions.
        return mApi.auditOrder2(ErpVersionType.isYunFan()? "StockApproveOtherBill":"StockApproveBill",req);
    }
}
