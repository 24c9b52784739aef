/*
 * Routes the wholesale payment screen's two data requests to the injected mApi. getOrderMaster
 * sends its OrderDetaiReq to GetBillShare, and getBillData passes its OrderMasterReq through
 * unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.GetBillResp;
import com.garsavel.merchantassistant.net.response.GetSaleTicketPayBillResp;
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSalePaymentContract;
import io.reactivex.Observable;
import app.util3.BaseModel;

import java.util.List;

public class WholeSalePaymentModel extends BaseModel implements WholeSalePaymentContract.Model {

    /**
     * Assigned by the member injector or factory after construction; both methods dereference it,
     * so it must be set before either call.
     */
    Api mApi;

    @Override
    public Observable<GetBillResp> getOrderMaster(OrderDetaiReq orderDetaiReq) {
        return mApi.GetBillShare(orderDetaiReq);
    }

    @Override
    public Observable<List<GetSaleTicketPayBillResp>> getBillData(OrderMasterReq masterReq) {
        return mApi.getBillData(masterReq);
    }

}
