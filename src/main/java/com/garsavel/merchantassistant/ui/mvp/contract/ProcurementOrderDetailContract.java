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
import com.library.base.base.ActivityLazyInitializer;
import com.library.base.base.ActivityClickHandler;

import java.util.List;

import app.defaults.g;

/**
 * 代领商品
 */
public interface ProcurementOrderDetailContract {
    /**
     * The last two calls wrap their requests in CommonRequest, unlike the three order calls before
     * them, and their response types come from the request package.
     */
    interface Model extends ActivityLazyInitializer {
        /**
         * 获取订单详情
         *
         * @param orderDetaiReq {@link OrderDetaiReq}
         * @return 订单明细
         */
        g<List<DetailBean>> getOrderDetai(OrderDetaiReq orderDetaiReq);


        /**
         * 保存订单
         *
         * @param req {@link com.garsavel.merchantassistant.net.request.MasterReq}
         * @return
         */
        g<SaveRespBean> saveOrder(MasterReq req);

        /**
         * 审核订单
         *
         * @param auditOrderReq {@link com.garsavel.merchantassistant.net.request.AuditOrderReq}
         * @return
         */
        g<HttpResult> auditOrder(AuditOrderReq auditOrderReq);

        /**
         * 调拨出库单转入库单获取单据详情
         *
         * @param sheetNoRequest
         * @return
         */
        g<OrderMasterResp> getProcurementInOrderBySheetNo(CommonRequest<ProcurementOrderMasterReq> sheetNoRequest);

        /**
         * 退款订单转入库单 判断是否可以转入库
         *
         * @param refundRequest
         * @return
         */
        g<OrderCheckResp> checkProcurementOrderStatus(CommonRequest<OrderCheckReq> refundRequest);

    }

    /**
     * No view callback exists for the conversion lookup or the status check; only detail, audit
     * and save results reach the view.
     */
    interface View extends ActivityClickHandler {
        /**
         * Redeclared so callers of this view get a FragmentActivity.
         */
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
