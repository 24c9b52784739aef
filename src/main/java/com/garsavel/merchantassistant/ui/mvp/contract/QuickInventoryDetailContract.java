package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.m0;

import cg.g;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterInventoryReq;
import com.garsavel.merchantassistant.net.response.PreCheckDetailWhenStockTakingResp;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.library.base.base.a_2;

import java.util.List;

/**
 * 快速盘点的contract
 */
public interface QuickInventoryDetailContract {

    /**
     * Unlike the other contracts here, View builds on BaseOrderDetailContract.View rather than
     * directly on b_2.
     */
    interface View extends BaseOrderDetailContract.View {
        @Override
        m0 getActivity();

        /**
         * Receives the pre-check items as a list.
         */
        void addPreCheckItem(List<PreCheckDetailWhenStockTakingResp.PreCheckItem> preCheckItems);
    }

    interface Model extends a_2 {
        g<SaveRespBean> saveOrder3(MasterInventoryReq masterInventoryReq);

        g<HttpResult> auditOrder(AuditOrderReq req);

        /**
         * The pre-check is looked up by order id alone.
         */
        g<PreCheckDetailWhenStockTakingResp> getPreCheckDetailWhenStockTaking(String orderId);
    }
}
