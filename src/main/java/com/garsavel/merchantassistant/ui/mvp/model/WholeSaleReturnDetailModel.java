/*
 * Gives the wholesale return detail screen its data access. Most methods pass their arguments
 * straight to the injected api and return its Observable. One reads a local setting, and one
 * builds a separate service on each call. The api and dbManager fields are set after construction
 * by the factory or member injector.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.bean.WholesalePriceResponse;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.GetWholesalePriceReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.service.YunFanServiceKt;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnDetailContract;
import io.reactivex.Observable;
import app.util3.BaseModel;

import java.util.List;

public class WholeSaleReturnDetailModel extends BaseModel implements WholeSaleReturnDetailContract.Model {

    Api api;

    DBManager dbManager;

    @Override
    public Observable<List<DetailBean>> getOrderDetail(String sheetType, OrderDetaiReq orderDetaiReq) {
        return api.getOrderDetai(sheetType, orderDetaiReq);
    }

    @Override
    public Observable<List<DetailBean>> getSalesReturnInfo(OrderDetaiReq req) {
        return api.getSalesReturnInfo(req);
    }

    /**
     * Makes the same api.getOrderDetai call as getOrderDetail; only the sheet type and request
     * passed in decide which order's lines come back.
     */
    @Override
    public Observable<List<DetailBean>> getOriginalOrderDetail(String sheetType, OrderDetaiReq orderDetaiReq) {
        return api.getOrderDetai(sheetType, orderDetaiReq);
    }

    @Override
    public Observable<SaveRespBean> saveOrder(String sheetType, MasterReq masterReq) {
        return api.saveOrder(sheetType, masterReq);
    }

    @Override
    public Observable<HttpResult> auditOrder(String sheetType, AuditOrderReq auditOrderReq) {
        return api.auditOrder(sheetType, auditOrderReq);
    }

    @Override
    public boolean printCondition() {
        // Answers synchronously from the setting SysSettingHelper exposes, instead of returning an
        // Observable like the other methods.
        return SysSettingHelper.getPrintWithoutAudited();
    }

    @Override
    public Observable<List<WholesalePriceResponse>> getWholesalePriceInfo(GetWholesalePriceReq wholesalePriceReq) {
        // Does not use the injected api: it creates a service through YunFanServiceKt on every
        // call and applies RxNetUtils.ioMainMap to the result. The api-based methods return their
        // Observable without that compose step.
        return  YunFanServiceKt.createYunFanService().getWholesalePriceInfo(wholesalePriceReq).compose(RxNetUtils.ioMainMap());
    }
}
