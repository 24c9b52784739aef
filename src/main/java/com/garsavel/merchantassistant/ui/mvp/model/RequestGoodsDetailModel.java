/*
 * Data layer for the goods request detail screen. It approves a request sheet, fetches stock for a
 * batch of items, lists suggested items and saves a sheet with its detail rows. Each call builds a
 * request from its arguments and returns the Api observable, which runs only when subscribed.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import io.reactivex.Observable;
import app.util3.BaseModel;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.GetDcBranchItemQtyReqBatch;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.ui.mvvm.requestGoods.SmartGoodsDetailListReq;

import java.util.List;

public class RequestGoodsDetailModel extends BaseModel {
    /**
     * Given through the constructor and never reassigned, so unlike the injected models it cannot
     * be null unless null was passed in.
     */
    private final Api mApi;

    public RequestGoodsDetailModel(Api orderModuleService) {
        this.mApi = orderModuleService;
    }

    /**
     * 审核申请单
     */
    public Observable<HttpResult> auditOrder(String SheetNo, String OperId) {
        AuditOrderReq req = new AuditOrderReq();
        req.setOperId(OperId);
        req.setSheetNo(SheetNo);
        // The operation name string sets which server action is run, and the operator id and sheet
        // number travel in the request body.
        return mApi.auditOrder("ApproveRequest", req);
    }

    /**
     * 获取总店或分店库存
     */

    public Observable<List<GetDcBranchItemQtyResp>> getDcBranchItemQtyBatch(String ScmBranchNo, String Barcodes, List<DetailBean> items) {
        // Each item adds its item id, a "#", its barcode and a ";". For example, items (101, 690)
        // and (102, 691) give "101#690;102#691;" with a trailing semicolon, and an empty list
        // gives an empty string.
        StringBuilder ItemNos = new StringBuilder();
        for (DetailBean orderdetail : items) {
            ItemNos.append(orderdetail.getItemId());
            ItemNos.append("#");
            ItemNos.append(orderdetail.getBarcode());
            ItemNos.append(";");
        }
        GetDcBranchItemQtyReqBatch req = new GetDcBranchItemQtyReqBatch(ScmBranchNo, ItemNos.toString(), Barcodes);
        return mApi.getDcBranchItemQtyBatch(req);
    }

    /**
     * 查询智能要货商品列表
     */
    public Observable<List<DetailBean>> querySmartRequestGoodsList(SmartGoodsDetailListReq req) {
        return mApi.querySmartRequestGoodsList(req);
    }

    /**
     * 保存申请单
     */
    public Observable<SaveRespBean> saveOrder(MasterBean master, List<DetailBean> listCom) {
        // When the master or the detail list is null, the call fails through an error observable
        // with no message, and the server is never called.
        if (master == null || listCom == null) {
            return Observable.error(new Exception());
        }
        MasterReq req = new MasterReq();
        req.setMaster(master);
        req.setDetail(listCom);
        // The master and its rows are sent together in one request under the named operation.
        return mApi.saveOrderThreadResp("InsertRequest", req);
    }
}
