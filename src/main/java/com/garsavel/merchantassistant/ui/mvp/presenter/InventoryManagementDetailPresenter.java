/*
 * Presents the inventory document detail screen by saving and auditing orders of kind KUCUNDAN
 * through the model. Each action first checks the operator's grant for that kind, then subscribes
 * with a ProgressSubscriber built on the view's activity and passes the reply to the caller's
 * listener. The root view must be non-null whenever an action runs.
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
import com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementDetailContract;

public class InventoryManagementDetailPresenter extends BasePresenter<InventoryManagementDetailContract.Model, InventoryManagementDetailContract.View> {


    public InventoryManagementDetailPresenter(InventoryManagementDetailContract.Model model, InventoryManagementDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 保存单据
     */
    public void saveOrder(MasterReq req, boolean isAdd, AbstractOnNextListener<SaveRespBean> onNextListener) {

        // Only new orders are checked for the save grant, so an edit with isAdd false skips the
        // check. When the check fails, the method returns before any request is made, and
        // onNextListener is never called.
        if (isAdd && !OperatorGrantHelper.checkSaveGrant(OrderKind.KUCUNDAN)) {
            return;
        }

        // The reply goes straight to the caller's listener, and this presenter keeps nothing from
        // it.
        mModel.saveOrder(req).subscribe(new ProgressSubscriber<SaveRespBean>(mRootView.getActivity(), "保存单据中...", true, false, onNextListener));
    }

    /**
     * 审核
     */
    public void auditOrder(AuditOrderReq req, AbstractOnNextListener<HttpResult> onNextListener) {

        // 判断权限
        if (!OperatorGrantHelper.checkAuditGrant(OrderKind.KUCUNDAN)) {
            // A failed audit grant check ends the call silently, with no request and no listener
            // callback. Unlike saveOrder, this check applies on every call.
            return;
        }

        mModel.auditOrder(req).subscribe(new ProgressSubscriber<HttpResult>(mRootView.getActivity(), "单据审核中...", true, false, onNextListener));
    }

}
