/*
 * Queries original orders for a date range by copying the caller's parameters into an
 * OrderMasterReq. The server method name also comes from the caller and is passed through
 * unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.ui.mvp.contract.DeliveryOriginalOrderContract;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;

import java.util.List;

public class DeliveryOriginalOrderModel extends app.util3.BaseModel implements DeliveryOriginalOrderContract.Model {

    Api api;

    public DeliveryOriginalOrderModel(Api api){
        this.api = api;
    }

    /**
     * Only the operator, the two branch ids and the two dates are set; every other OrderMasterReq
     * field keeps its default. The dates are passed on as strings, with no parsing or checks here.
     */
    public io.reactivex.Observable<List<MasterBean>> getOriginalOrder(String method, String operId, String branchId, String branchIdDb, String beginDate, String endDate) {
        OrderMasterReq orderMasterReq = new OrderMasterReq();
        orderMasterReq.setOperId(operId);
        orderMasterReq.setBeginDate(beginDate);
        orderMasterReq.setEndDate(endDate);
        orderMasterReq.setBranchId(branchId);
        orderMasterReq.setBranchIdDb(branchIdDb);
        return api.getOriginalOrder(method, orderMasterReq);
    }
    
}
