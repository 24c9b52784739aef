/*
 * Drives order-detail screens. Each network method takes os and a request, gets an Observable from
 * the model, and ties it to the activity's AutoDispose scope. It then reports the outcome through
 * a matching success or failure callback on the view. auditOrder and saveOrder show a progress
 * message while they run. The two detail loaders call different model methods and view callbacks.
 * printCondition asks the model directly and makes no network call. M and V are bounded by the
 * contract types, so subclasses can supply more specific models and views.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.mvp.contract.BaseOrderDetailContract;
import com.uber.autodispose.AutoDispose;

import io.reactivex.Observable;
import com.uber.autodispose.ScopeProvider;
import app.util.CommonUtils;

import java.util.List;

public class BaseOrderDetailPresenter<M extends BaseOrderDetailContract.Model, V extends BaseOrderDetailContract.OriginalView> extends BasePresenter<M, V> {

    public BaseOrderDetailPresenter(M model, V rootView) {
        super(model, rootView);
    }

    /**
     * Success requires ApiResultUtils.isSucceed100 to accept the result. Any other result becomes
     * an Exception carrying the server message and goes to onAuditOrderFail, the same callback
     * used for stream errors, so the view handles both failures in one place.
     */
    public void auditOrder(String os, AuditOrderReq req) {
        Observable<HttpResult> observable = mModel.auditOrder(os, req);
        ScopeProvider converter = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(AutoDispose.autoDisposable(converter)).subscribe(new ProgressSubscriber<>(mRootView.getActivity(), "单据审核中...", true, false, new AbstractOnNextListener<HttpResult>() {
            @Override
            public void onError(Throwable e) {
                mRootView.onAuditOrderFail(e);
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (ApiResultUtils.isSucceed100(httpResult)) {
                    mRootView.onAuditOrderSuccess();
                } else {
                    mRootView.onAuditOrderFail(new Exception(httpResult.getMessage()));
                }
            }
        }));
    }

    public void getOrderDetail(String os, OrderDetaiReq req) {
        // The list reaches onGetOrderDetailSuccess as received, and errors reach the view through
        // onGetOrderDetailFail.
        Observable<List<DetailBean>> observable = mModel.getOrderDetail(os, req);
        ScopeProvider converter = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(AutoDispose.autoDisposable(converter)).subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<DetailBean>>() {
            @Override
            public void onError(Throwable e) {
                mRootView.onGetOrderDetailFail(e);
            }

            @Override
            public void onNext(List<DetailBean> list) {
                mRootView.onGetOrderDetailSuccess(list);
            }
        }));
    }

    public void getOriginalOrderDetail(String os, OrderDetaiReq req) {
        // Follows the same flow as getOrderDetail but uses the model's getOriginalOrderDetail and
        // the original-detail callbacks, so the two loads report to separate view methods.
        Observable<List<DetailBean>> observable = mModel.getOriginalOrderDetail(os, req);
        ScopeProvider converter = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(AutoDispose.autoDisposable(converter)).subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<DetailBean>>() {
            @Override
            public void onError(Throwable e) {
                mRootView.onGetOriginalOrderDetailFail(e);
            }

            @Override
            public void onNext(List<DetailBean> list) {
                mRootView.onGetOriginalOrderDetailSuccess(list);
            }
        }));
    }

    /**
     * Synchronous; the decision rests with the model.
     */
    public boolean printCondition() {
        return mModel.printCondition();
    }

    public void saveOrder(String os, MasterReq req) {
        // Unlike auditOrder, any SaveRespBean that arrives is passed to onSaveOrderSuccess without
        // a result check; only stream errors reach onSaveOrderFail.
        Observable<SaveRespBean> observable = mModel.saveOrder(os, req);
        ScopeProvider converter = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(AutoDispose.autoDisposable(converter)).subscribe(new ProgressSubscriber<>(mRootView.getActivity(), "保存单据中...", true, false, new AbstractOnNextListener<SaveRespBean>() {
            @Override
            public void onError(Throwable e) {
                mRootView.onSaveOrderFail(e);
            }

            @Override
            public void onNext(SaveRespBean saveRespBean) {
                mRootView.onSaveOrderSuccess(saveRespBean);
            }
        }));
    }
}
