/*
 * Saves and approves an outgoing delivery sheet in the same way as DeliveryInDetailModel, except
 * for the method names. The save method is chosen from ErpVersionType on every call, while
 * approval always uses "ApproveDelivery".
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.ui.mvp.contract.DeliveryOutDetailContract;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;

import java.util.List;

public class DeliveryOutDetailModel extends app.util3.BaseModel implements DeliveryOutDetailContract.Model {

    Api mApi;

    public DeliveryOutDetailModel(Api api) {
        this.mApi = api;
    }

    public io.reactivex.Observable<SaveRespBean> saveOrder(MasterBean bean, List<DetailBean> listItems, String discountRate, double totalAmt) {
        // Null inputs come back as an error Observable holding an Exception with no message, not
        // as a thrown exception.
        if (bean == null || listItems == null) {
            return io.reactivex.Observable.error(new Exception());
        }
        MasterReq request = new MasterReq();
        bean.setTotalAmt(totalAmt);
        // The discount rate is carried in the master's memo field; both setters change the
        // caller's bean.
        bean.setMemo(discountRate);
        request.setMaster(bean);
        request.setDetail(listItems);
        // Numbers the lines from one in list order, so two details become flow ids "1" and "2",
        // and copies the master's sheet number onto each.
        for (int i = 1; i <= listItems.size(); i++) {
            DetailBean detail = listItems.get(i - 1);
            detail.setFlowId(i + "");
            detail.setSheetNo(bean.getSheetNo());
        }

        // When isYunFanOrYuYun() is true the save uses "InsertDeliveryOut", otherwise
        // "InsertTransferOut"; the check runs on every save.
        return mApi.saveOrder(ErpVersionType.isYunFanOrYuYun() ? "InsertDeliveryOut" : "InsertTransferOut", request);
    }

    public io.reactivex.Observable<HttpResult> auditOrder(String sheetNo, String operId) {
        AuditOrderReq request = new AuditOrderReq();
        request.setOperId(operId);
        request.setSheetNo(sheetNo);
        return mApi.auditOrder("ApproveDelivery", request);
    }
}
