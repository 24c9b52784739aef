/*
 * Saves and audits a single breakage order. Each method first checks the operator's grant for
 * OrderKind.BAOSUNDAN and returns silently when it is refused. It then calls the model and
 * subscribes a ProgressSubscriber bound to the activity's lifecycle, which shows a message and
 * forwards the result to the caller's listener.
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
import com.garsavel.merchantassistant.ui.mvp.contract.BreakageDetailContract;

import app.util.CommonUtils;

public class BreakageDetailPresenter extends BasePresenter<BreakageDetailContract.Model, BreakageDetailContract.View> {

    public BreakageDetailPresenter(BreakageDetailContract.Model model, BreakageDetailContract.View rootView) {
        super(model, rootView);
    }

    public void saveOrder(MasterReq req, boolean isNew, AbstractOnNextListener<SaveRespBean> listener) {
        //新增单据时操作权限鉴定
        if (isNew && !OperatorGrantHelper.checkSaveGrant(OrderKind.BAOSUNDAN)) return;
        io.reactivex.Observable<SaveRespBean> observer = mModel.saveOrder(req);
        // The subscription is disposed with the activity's scope, so work still pending when that
        // scope ends is dropped.
        observer.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), "保存单据中...", true, false, listener));
    }

    public void auditOrder(AuditOrderReq req, AbstractOnNextListener<HttpResult> listener) {
        // Every audit is checked, whatever the order's state; a refusal leaves the listener
        // uncalled.
        if (!OperatorGrantHelper.checkAuditGrant(OrderKind.BAOSUNDAN)) return;

        io.reactivex.Observable<HttpResult> observer = mModel.auditOrder(req);
        observer.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), "单据审核中...", true, false, listener));
    }

}
