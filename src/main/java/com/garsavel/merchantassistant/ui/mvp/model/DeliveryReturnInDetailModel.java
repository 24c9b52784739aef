/*
 * Saves and approves return-receiving sheets through an Api given to the constructor. saveOrder
 * changes the passed master and detail beans, then sends them together in one MasterReq under a
 * fixed operation name; auditOrder sends the sheet number and operator id for approval.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.ui.mvp.contract.DeliveryReturnInDetailContract;
import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;

import java.util.List;

/**
 * <br/><b>功能简述:</b>配送退货入库单详情
 */
public class DeliveryReturnInDetailModel extends BaseModel implements DeliveryReturnInDetailContract.Model {

    Api mApi;

    /**
     * The Api comes only through this constructor, which its factory calls with a provider's Api.
     */
    public DeliveryReturnInDetailModel(Api api) {
        this.mApi = api;
    }


    public io.reactivex.Observable<SaveRespBean> saveOrder(MasterBean master, List<DetailBean> detailList, String memo,
                                               double totalAmt)
    {
        // A null master or detail list returns an error observable with a plain Exception before
        // anything is changed or sent.
        if (master == null || detailList == null)
            return io.reactivex.Observable.error(new Exception());
        MasterReq masterReq = new MasterReq();
        master.setTotalAmt(totalAmt);
        master.setMemo(memo);
        masterReq.setMaster(master);
        masterReq.setDetail(detailList);
        // Each line gets a 1-based flow id by position plus the master's sheet number; for two
        // lines the ids are "1" and "2".
        for (int k = 1; k <= detailList.size(); k++)
        {
            DetailBean detailBean = detailList.get(k - 1);
            detailBean.setFlowId("" + k);
            detailBean.setSheetNo(master.getSheetNo());
        }
        return mApi.saveOrder("InsertDeliveryReturnReceiving", masterReq);
    }

    public io.reactivex.Observable<HttpResult> auditOrder(String sheetNo, String operId) {
        AuditOrderReq auditOrderReq = new AuditOrderReq();
        auditOrderReq.setOperId(operId);
        auditOrderReq.setSheetNo(sheetNo);
        return mApi.auditOrder("ApproveDeliveryReturnReceiving",auditOrderReq);

    }
}
