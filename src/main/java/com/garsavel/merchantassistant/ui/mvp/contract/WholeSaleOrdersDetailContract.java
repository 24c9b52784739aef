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
import com.library.base.base.ActivityLazyInitializer;
import com.library.base.base.ActivityClickHandler;

import java.util.List;

import app.defaults.Observable2;

/**
 * Wholesale order detail. It covers loading, saving, auditing and discarding, plus price, default
 * store and status lookups.
 */
public interface WholeSaleOrdersDetailContract {

    interface View extends ActivityClickHandler {

        FragmentActivity getActivity();

        void getOrderDetail(List<DetailBean> detailBean);

        void saveOrderBack(SaveRespBean bean);

        void saveAuditOrder(HttpResult result);

        /**
         * Capitalised name. It receives the HttpResult type that getDiscardSalesOrder yields.
         */
        void DiscardSalesOrder(HttpResult result);

        /**
         * No Model call in this contract produces an InputTypeResult.
         */
        void inputParseSuccess(InputTypeResult result);
    }

    interface Model extends ActivityLazyInitializer {

        Observable2<List<DetailBean>> getOrderDetai(OrderDetaiReq req);

        Observable2<SaveRespBean> saveOrder(MasterReq masterBean);

        Observable2<HttpResult> auditOrder(AuditOrderReq req);

        /**
         * Synchronous boolean, unlike every other Model call here.
         */
        boolean printCondition();

        Observable2<HttpResult> getDiscardSalesOrder(OrderDetaiReq req);

        Observable2<List<WholesalePriceResponse>> getWholesalePriceInfo(GetWholesalePriceReq req);

        /**
         * Takes a BranchBean and yields a BranchBean.
         */
        Observable2<BranchBean> getWholesaleDefaultStore(BranchBean branchBean);

        /**
         * These last two wrap their request in CommonRequest. The other calls pass request beans
         * directly.
         */
        Observable2<OrderCheckResp> checkWholeSaleOrderStatus(CommonRequest<OrderCheckReq> request);

        Observable2<OrderMasterResp> getWholeSaleOrderBySheetNo(CommonRequest<WholeSaleOrderMasterReq> request);
    }

}
