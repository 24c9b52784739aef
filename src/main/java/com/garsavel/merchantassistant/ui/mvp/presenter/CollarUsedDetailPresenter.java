/*
 * Sends save and audit requests for LINGYONGDAN orders through the model. Results reach the
 * caller's listener through a ProgressSubscriber built on the view's activity. Each method first
 * checks an operator grant from OperatorGrantHelper. When the check fails, the method returns
 * without a request and the callback is never called.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedDetailContract;

public class CollarUsedDetailPresenter extends BasePresenter<CollarUsedDetailContract.Model, CollarUsedDetailContract.View> {
    public CollarUsedDetailPresenter(CollarUsedDetailContract.Model model, CollarUsedDetailContract.View rootView) {
        super(model, rootView);
    }

    public void saveOrder(MasterReq masterReq, boolean isStartBilling, AbstractOnNextListener<SaveRespBean> callback) {
        // The save grant is checked only when isStartBilling is true; with false, the order is
        // saved with no grant check.
        if (isStartBilling && !OperatorGrantHelper.checkSaveGrant(OrderKind.LINGYONGDAN)) {
            return;
        }

        mModel.saveOrder(masterReq)
                .subscribe(new ProgressSubscriber<>(
                        mRootView.getActivity(), "保存单据中...", true, false, callback));
    }
    public void auditOrder(AuditOrderReq req, AbstractOnNextListener<HttpResult> callback){
        // Unlike saveOrder, every audit call needs the grant.
        if (!OperatorGrantHelper.checkAuditGrant(OrderKind.LINGYONGDAN)) {
            return;
        }

        // This subscribes at once, with no AutoDispose scope, so the request is not bound to the
        // activity's lifecycle.
        mModel.auditOrder(req)
                .subscribe(new ProgressSubscriber<>(
                        mRootView.getActivity(), "单据审核中...", true, false, callback));
    }

}
