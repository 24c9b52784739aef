/*
 * Declares only a model role for a transfer-in detail screen; this contract has no view interface.
 * The model loads an order's detail by wrapping a TranInReq in a CommonRequest and emits a
 * TranInfoResp. It also saves a master with its detail lines and audits an order by id and remark,
 * each through an RxJava Observable.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.TranInReq;
import com.garsavel.merchantassistant.net.request.TranInfoResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.library.base.base.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface TransferInDetailContract {

    interface Model extends IModel{
        /**
         * The TranInReq travels inside the generic CommonRequest wrapper, not as a bare argument.
         */
        Observable<TranInfoResp> getOrderDetail(CommonRequest<TranInReq> req);
        Observable<SaveRespBean> saveOrder(MasterBean masterBean, List<DetailBean> detailBeans,String shopName,double sumTemp);
        Observable<HttpResult> auditOrder(String orderId,String remark);
    }
}
