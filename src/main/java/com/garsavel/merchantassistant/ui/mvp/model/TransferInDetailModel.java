/*
 * Server side of the transfer-in sheet detail screen: it approves a sheet, loads its details
 * through the common service, and saves a master record together with its rows. The Api passed to
 * the constructor is the only state. Each method returns an RxJava Observable built from a call on
 * it, and only getOrderDetail adds the RxNetUtils.ioMainMap transform here.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.TranInReq;
import com.garsavel.merchantassistant.net.request.TranInfoResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;

import java.util.List;

public class TransferInDetailModel extends BaseModel {

    private final Api mApi;


    public TransferInDetailModel(Api api) {
        this.mApi = api;
    }

    public io.reactivex.Observable<HttpResult> auditOrder(String sheetNo, String operId) {
        AuditOrderReq auditOrderReq = new AuditOrderReq();
        auditOrderReq.setOperId(operId);
        auditOrderReq.setSheetNo(sheetNo);

        // "ApproveTransferin" selects the server action, and the request carries only the sheet
        // number and the operator id.
        return mApi.auditOrder("ApproveTransferin", auditOrderReq);
    }


    /**
     * realUrl comes from the same CommonRequest that forms the body, so one object decides both
     * the endpoint and the payload.
     */
    public io.reactivex.Observable<TranInfoResp> getOrderDetail(CommonRequest<TranInReq> commonRequest) {
        return mApi.getCommonService().getOrderDetail(commonRequest.realUrl(), commonRequest).compose(RxNetUtils.ioMainMap());
    }


    public io.reactivex.Observable<SaveRespBean> saveOrder(MasterBean masterBean, List<DetailBean> detailBeanList, String remark, double totalPrice) {
        // A null master or a null row list ends as an error Observable before anything is changed
        // or sent.
        if (masterBean == null || detailBeanList == null) {
            return io.reactivex.Observable.error(new Exception());
        }
        MasterReq masterReq = new MasterReq();
        // The caller's master bean is changed in place: its total and memo are overwritten with
        // totalPrice and remark.
        masterBean.setTotalAmt(totalPrice);
        masterBean.setMemo(remark);
        masterReq.setMaster(masterBean);
        masterReq.setDetail(detailBeanList);
        // Rows are numbered from 1 in list order, so three rows get flow ids "1", "2" and "3", and
        // each row takes the master's sheet number. The caller's DetailBean objects are changed,
        // not copies of them.
        for (int i = 1; i <= detailBeanList.size(); i++) {
            DetailBean item = detailBeanList.get(i - 1);
            item.setFlowId(i + "");
            item.setSheetNo(masterBean.getSheetNo());
        }
        return mApi.saveOrder("InsertTransferIn", masterReq);
    }
}
