/*
 * Data layer for taking payment on a sale. It fetches the other payment methods and the amount to
 * pay for an order, each through the injected Api as an observable.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import io.reactivex.Observable;
import app.util3.BaseModel;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.GetPaymentListsPayBean;
import com.garsavel.merchantassistant.net.response.PayAmountRespBean;
import com.garsavel.merchantassistant.ui.mvp.contract.SaleSaleCollectionContract;

import java.util.List;

public class SaleSaleCollectionModel extends BaseModel implements SaleSaleCollectionContract.Model {
    /**
     * Set by field injection after construction, so both calls throw NullPointerException until
     * injection has run.
     */
    Api mApi;

    public SaleSaleCollectionModel() {
    }

    /**
     * 获取其他支付方式
     */
    @Override
    public Observable<List<GetPaymentListsPayBean>> getOtherPayWay() {
        // This call takes no arguments, so the request depends only on what the Api holds.
        return mApi.getOtherPayWay();
    }

    /**
     * 获取支付金额
     */
    @Override
    public Observable<PayAmountRespBean> getPayAmount(OrderDetaiReq orderDetaiReq) {
        return mApi.getPayAmount(orderDetaiReq);
    }
}
