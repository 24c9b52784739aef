/*
 * Defines the MVP contract for a stock-taking detail screen, building on the shared order-detail
 * view contract. The model exposes three asynchronous calls as Observables: saving a
 * MasterInventoryReq, auditing with an AuditOrderReq, and fetching pre-check details for an order
 * id. The view receives the resulting pre-check items through addPreCheckItem.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterInventoryReq;
import com.garsavel.merchantassistant.net.response.PreCheckDetailWhenStockTakingResp;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.library.base.base.IModel;

import java.util.List;

/**
 * 快速盘点的contract
 */
public interface QuickInventoryDetailContract {

    interface View extends BaseOrderDetailContract.View {
        @Override
        FragmentActivity getActivity();

        void addPreCheckItem(List<PreCheckDetailWhenStockTakingResp.PreCheckItem> preCheckItems);
    }

    interface Model extends IModel {
        Observable<SaveRespBean> saveOrder3(MasterInventoryReq masterInventoryReq);

        Observable<HttpResult> auditOrder(AuditOrderReq req);

        Observable<PreCheckDetailWhenStockTakingResp> getPreCheckDetailWhenStockTaking(String orderId);
    }
}
