/*
 * Defines the model and view for a transfer order detail: the model loads detail lines, saves and
 * audits through RxJava Observables, and two further calls take their payload wrapped in
 * CommonRequest instead of passing the request directly. The view receives the detail lines, the
 * audit result and the save result, each through its own callback.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderCheckReq;
import com.garsavel.merchantassistant.net.request.OrderCheckResp;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.OrderMasterResp;
import com.garsavel.merchantassistant.net.request.ProcurementOrderMasterReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * 代领商品
 */
public interface ProcurementOrderDetailContract {
    /**
     * getProcurementInOrderBySheetNo and checkProcurementOrderStatus wrap their payloads in
     * CommonRequest and emit OrderMasterResp and OrderCheckResp; no method takes a task id.
     */
    interface Model extends IModel {
        /**
         * 获取订单详情
         *
         * @param orderDetaiReq {@link OrderDetaiReq}
         * @return 订单明细
         */
        Observable<List<DetailBean>> getOrderDetai(OrderDetaiReq orderDetaiReq);


        /**
         * 保存订单
         *
         * @param req {@link com.garsavel.merchantassistant.net.request.MasterReq}
         * @return
         */
        Observable<SaveRespBean> saveOrder(MasterReq req);

        /**
         * 审核订单
         *
         * @param auditOrderReq {@link com.garsavel.merchantassistant.net.request.AuditOrderReq}
         * @return
         */
        Observable<HttpResult> auditOrder(AuditOrderReq auditOrderReq);

        /**
         * 调拨出库单转入库单获取单据详情
         *
         * @param sheetNoRequest
         * @return
         */
        Observable<OrderMasterResp> getProcurementInOrderBySheetNo(CommonRequest<ProcurementOrderMasterReq> sheetNoRequest);

        /**
         * 退款订单转入库单 判断是否可以转入库
         *
         * @param refundRequest
         * @return
         */
        Observable<OrderCheckResp> checkProcurementOrderStatus(CommonRequest<OrderCheckReq> refundRequest);

    }

    /**
     * Callbacks cover only detail lines, audit and save; none takes an OrderMasterResp or
     * OrderCheckResp, and no failure callbacks are declared.
     */
    interface View extends IView {
        @Override
        FragmentActivity getActivity();

        /**
         * 获取订单详情
         *
         * @param details
         */
        void getOrderDetai(List<DetailBean> details);

        /**
         * 获取保存审核结果
         *
         * @param result
         */
        void saveAuditOrder(HttpResult result);

        /**
         * 保存订单返回
         *
         * @param result
         */
        void saveOrderBack(SaveRespBean result);
    }
}
