/*
 * Runs two independent payment requests for the sale collection screen and forwards each result to
 * its own view callback. Neither request depends on the other, so they may be called in any order.
 * Both subscriptions go through a ProgressSubscriber and are bound with AutoDispose to a scope
 * derived from the view's activity.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.GetPaymentListsPayBean;
import com.garsavel.merchantassistant.net.response.PayAmountRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.SaleSaleCollectionContract;
import com.uber.autodispose.AutoDispose;

import io.reactivex.Observable;
import com.uber.autodispose.ScopeProvider;
import app.util.CommonUtils;

import java.util.List;

public class SaleSaleCollectionPresenter extends BasePresenter<SaleSaleCollectionContract.Model, SaleSaleCollectionContract.View> {

    public SaleSaleCollectionPresenter(SaleSaleCollectionContract.Model model, SaleSaleCollectionContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Asks the model for the pay amount of the given order and passes the response bean to
     * getPayAmountBack without inspecting it.
     */
    public void getPayAmount(OrderDetaiReq orderDetaiReq) {
        Observable<PayAmountRespBean> payAmount = mModel.getPayAmount(orderDetaiReq);
        ScopeProvider holder = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        // AutoDispose disposes this subscription when the activity scope ends, so the callback is
        // not delivered after that point.
        payAmount.as(AutoDispose.autoDisposable(holder)).subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<PayAmountRespBean>(){
            @Override
            public void onNext(PayAmountRespBean t) {
                mRootView.getPayAmountBack(t);
            }
        }));
    }

    /**
     * Takes no arguments; the model decides which payment methods to return.
     */
    public void getOtherPayWay() {
        Observable<List<GetPaymentListsPayBean>> otherPayWay = mModel.getOtherPayWay();
        ScopeProvider holder = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        // Each emitted list is passed to getOtherPayWayBack unchanged, and an empty list is
        // forwarded the same way as a full one.
        otherPayWay.as(AutoDispose.autoDisposable(holder)).subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<GetPaymentListsPayBean>>(){
            @Override
            public void onNext(List<GetPaymentListsPayBean> t) {
                mRootView.getOtherPayWayBack(t);
            }
        }));
    }
}
