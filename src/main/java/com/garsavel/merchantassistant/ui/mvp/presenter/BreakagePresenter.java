/*
 * Serves the breakage order list screen. getOrderData returns the model's Observable for the
 * caller to subscribe to. deleteSheet subscribes itself, shows progress and tells the view once
 * the delete returns. Both go through BreakageContract.Model, and deleteSheet needs the view's
 * activity for its lifecycle scope and progress display.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.BreakageContract;

import java.util.List;

import app.util.CommonUtils;

/**
 * 报损单列表Presenter.
 */
public class BreakagePresenter extends BasePresenter<BreakageContract.Model, BreakageContract.View> {

    public BreakagePresenter(BreakageContract.Model model, BreakageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取单据列表数据.
     * @param masterReq 订单参数
     */
    public io.reactivex.Observable<List<MasterBean>> getOrderData(OrderMasterReq masterReq) {
        return mModel.getOrderData(masterReq);
    }

    /**
     * 删除单据.
     * @param requestBody 报单ID
     */
    public void deleteSheet(String requestBody) {
        // The request body string is passed to the model unchanged.
        io.reactivex.Observable<HttpResult> observer = mModel.DeleteSheet(requestBody);
        observer.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        // The HttpResult is not read, so the view is called back for whatever
                        // result is emitted; errors never reach this onNext.
                        mRootView.deleteSheetback();
                    }
                }));
    }
}
