/*
 * Fetches the delivery-out order list: getOrderData copies its five filter arguments into an
 * OrderMasterReq and hands it to the injected Api under the operation name "GetDeliveryList",
 * returning the Api's observable unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.ui.mvp.contract.DeliveryOutContract;
import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;

import java.util.List;

public class DeliveryOutModel extends BaseModel implements DeliveryOutContract.Model {

    /**
     * Set from outside by DeliveryOutModel_MembersInjector.injectMApi; it must be set before
     * getOrderData runs.
     */
    Api mApi;

    public io.reactivex.Observable<List<MasterBean>> getOrderData(String operId, String beginDate, String endDate,
                                                                   String branchNo, String sheetNo)
    {
        OrderMasterReq orderMasterReq = new OrderMasterReq();
        orderMasterReq.setOperId(operId);
        orderMasterReq.setBeginDate(beginDate);
        orderMasterReq.setEndDate(endDate);
        orderMasterReq.setBranchNo(branchNo);
        orderMasterReq.setSheetNo(sheetNo);
        return mApi.getOrderMaster("GetDeliveryList", orderMasterReq);
    }
}
