/*
 * Saves and approves a receiving sheet. saveOrder writes totals and line numbers onto the caller's
 * master and detail objects, wraps them in a MasterReq and sends it. auditOrder sends the sheet
 * number and operator id for approval.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;

import java.util.List;

public class DeliveryInDetailModel extends app.util3.BaseModel {

    private final Api mApi;

    public DeliveryInDetailModel(Api api) {
        this.mApi = api;
    }

    /**
     * Changes its inputs: bean gets totalAmt and, in its memo field, the discountRate string.
     */
    public io.reactivex.Observable<SaveRespBean> saveOrder(MasterBean bean, List<DetailBean> listItems, String discountRate, double totalAmt) {
        if (bean == null || listItems == null) {
            // A null master or a null list fails through the Observable with an Exception that has
            // no message, instead of throwing.
            return io.reactivex.Observable.error(new Exception());
        }
        MasterReq request = new MasterReq();
        bean.setTotalAmt(totalAmt);
        bean.setMemo(discountRate);
        request.setMaster(bean);
        request.setDetail(listItems);
        // Numbers the lines from one: three details get flow ids "1", "2" and "3", and each gets
        // bean.getSheetNo(). An empty list sends a request with no details.
        for (int i = 1; i <= listItems.size(); i++) {
            DetailBean detail = listItems.get(i - 1);
            detail.setFlowId(i + "");
            detail.setSheetNo(bean.getSheetNo());
        }

        return mApi.saveOrder("InsertDeliveryReceiving", request);
    }

    public io.reactivex.Observable<HttpResult> auditOrder(String sheetNo, String operId) {
        AuditOrderReq request = new AuditOrderReq();
        request.setOperId(operId);
        request.setSheetNo(sheetNo);
        return mApi.auditOrder("ApproveDeliveryReceiving", request);
    }
}
