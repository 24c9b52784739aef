/*
 * Saves and approves goods-return sheets over the injected Api. saveOrder fills the master with
 * the total and memo, numbers each detail line and stamps the master's sheet number on it, then
 * sends both in one MasterReq; auditOrder sends a sheet number and operator id for approval.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;

import java.util.List;

/**
 * <br/><b>功能简述:</b>商品退货单详情
 */
public class DeliveryReturnDetailModel extends BaseModel {

    Api mApi;


    public io.reactivex.Observable<SaveRespBean> saveOrder(MasterBean master, List<DetailBean> detailList, String memo,
                                               double totalAmt)
    {
        // A null master or detail list yields an error observable holding a bare Exception, and no
        // request is sent; an empty list still sends, with no detail lines.
        if (master == null || detailList == null)
        {
            return io.reactivex.Observable.error(new Exception());
        }
        MasterReq masterReq = new MasterReq();
        master.setTotalAmt(totalAmt);
        master.setMemo(memo);
        masterReq.setMaster(master);
        masterReq.setDetail(detailList);
        // Flow ids are 1-based and follow list order, so three lines get "1", "2", "3"; the
        // caller's beans are changed in place.
        for (int k = 1; k <= detailList.size(); k++)
        {
            DetailBean detailBean = detailList.get(k - 1);
            detailBean.setFlowId("" + k);
            detailBean.setSheetNo(master.getSheetNo());
        }
        // The save operation name depends on the ERP version check, while auditOrder always uses
        // one name.
        String url = ErpVersionType.isYunFanOrYuYun() ? "InsertDeliveryReturn" : "InsertTransferOut";
        return mApi.saveOrder(url,masterReq);
    }

    public io.reactivex.Observable<HttpResult> auditOrder(String sheetNo, String operId)
    {
        AuditOrderReq auditOrderReq = new AuditOrderReq();
        auditOrderReq.setOperId(operId);
        auditOrderReq.setSheetNo(sheetNo);

        return mApi.auditOrder("ApproveDeliveryReturn",auditOrderReq);
    }
}
