/*
 * Contract for the wholesale order detail screen. It covers loading the lines, saving, auditing
 * and discarding the order, wholesale price lookup, the default store, a status check and
 * reloading an order by sheet number. Most Model methods return Observables; printCondition is a
 * synchronous boolean. The View callbacks match getOrderDetai, saveOrder, auditOrder and
 * getDiscardSalesOrder in that order. inputParseSuccess receives an InputTypeResult that none of
 * the Model methods declared here emits.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.bean.InputTypeResult;
import com.garsavel.merchantassistant.bean.WholesalePriceResponse;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.GetWholesalePriceReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderCheckReq;
import com.garsavel.merchantassistant.net.request.OrderCheckResp;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.OrderMasterResp;
import com.garsavel.merchantassistant.net.request.WholeSaleOrderMasterReq;
import com.garsavel.merchantassistant.net.response.BranchBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

public interface WholeSaleOrdersDetailContract {

    interface View extends IView {

        FragmentActivity getActivity();

        void getOrderDetail(List<DetailBean> detailBean);

        void saveOrderBack(SaveRespBean bean);

        void saveAuditOrder(HttpResult result);

        /**
         * Receives the HttpResult emitted by getDiscardSalesOrder.
         */
        void DiscardSalesOrder(HttpResult result);

        void inputParseSuccess(InputTypeResult result);
    }

    interface Model extends IModel {

        /**
         * The View-side counterpart is spelled getOrderDetail, so the two names differ even though
         * both carry a List of DetailBean.
         */
        Observable<List<DetailBean>> getOrderDetai(OrderDetaiReq req);

        Observable<SaveRespBean> saveOrder(MasterReq masterBean);

        Observable<HttpResult> auditOrder(AuditOrderReq req);

        /**
         * Answers immediately rather than through an Observable, so it can be checked inline
         * before printing.
         */
        boolean printCondition();

        Observable<HttpResult> getDiscardSalesOrder(OrderDetaiReq req);

        Observable<List<WholesalePriceResponse>> getWholesalePriceInfo(GetWholesalePriceReq req);

        /**
         * Takes a BranchBean and emits a BranchBean, so the caller passes branch data in and
         * receives the resolved default store.
         */
        Observable<BranchBean> getWholesaleDefaultStore(BranchBean branchBean);

        /**
         * Unlike the other methods here, this one and getWholeSaleOrderBySheetNo take their
         * payload wrapped in CommonRequest.
         */
        Observable<OrderCheckResp> checkWholeSaleOrderStatus(CommonRequest<OrderCheckReq> request);

        Observable<OrderMasterResp> getWholeSaleOrderBySheetNo(CommonRequest<WholeSaleOrderMasterReq> request);
    }

}
