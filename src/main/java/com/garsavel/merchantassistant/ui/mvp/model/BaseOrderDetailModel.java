/*
 * Order-detail model shared by order screens. Each network method forwards the caller's order type
 * and request object to the injected Api, so one class serves every order kind. printCondition
 * reads a local system setting instead of calling the network. The api and dbManager fields are
 * set by BaseOrderDetailModel_MembersInjector after construction.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.ui.mvp.contract.BaseOrderDetailContract;

import java.util.List;

public class BaseOrderDetailModel extends BaseModel implements BaseOrderDetailContract.Model {
    Api api;
    DBManager dbManager;

    public BaseOrderDetailModel() {
    }
    @Override
    public boolean printCondition() {
        return SysSettingHelper.getPrintWithoutAudited();
    }

    @Override
    public io.reactivex.Observable<HttpResult> auditOrder(String orderType, AuditOrderReq param) {
        return api.auditOrder(orderType, param);
    }

    @Override
    public io.reactivex.Observable<SaveRespBean> saveOrder(String orderType, MasterReq param) {
        return api.saveOrder(orderType, param);
    }

    @Override
    public io.reactivex.Observable<List<DetailBean>> getOriginalOrderDetail(String orderType, OrderDetaiReq param) {
        return api.getOrderDetai(orderType, param);
    }

    @Override
    public io.reactivex.Observable<List<DetailBean>> getOrderDetail(String orderType, OrderDetaiReq param) {
        return api.getOrderDetai(orderType, param);
    }
}
