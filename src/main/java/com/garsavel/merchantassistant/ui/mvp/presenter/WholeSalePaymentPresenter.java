/*
 * Requests wholesale payment bills and a single order's master record through the model, and
 * passes each result straight to the view. Both calls bind their subscription to the activity's
 * dispose scope and run under a ProgressSubscriber. Nothing is cached or transformed in between,
 * and the two calls share no state, so they can be made in any order.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import io.reactivex.Observable;
import app.util.CommonUtils;
import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.GetBillResp;
import com.garsavel.merchantassistant.net.response.GetSaleTicketPayBillResp;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSalePaymentContract;

import java.util.List;

public class WholeSalePaymentPresenter extends BasePresenter<WholeSalePaymentContract.Model, WholeSalePaymentContract.View> {


    public WholeSalePaymentPresenter(WholeSalePaymentContract.Model model, WholeSalePaymentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * On success the whole list of bill entries goes to getData; an empty list is passed through
     * unchanged.
     */
    public void getBillData(OrderMasterReq orderMasterReq) {
        Observable<List<GetSaleTicketPayBillResp>> observable = mModel.getBillData(orderMasterReq);
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<GetSaleTicketPayBillResp>>() {
                    @Override
                    public void onNext(List<GetSaleTicketPayBillResp> getSaleTicketPayBillResps) {
                        mRootView.getData(getSaleTicketPayBillResps);
                    }
                }));
    }

    /**
     * Takes a detail request, not the list request that getBillData uses, and forwards the single
     * GetBillResp to getOrderMasterBack.
     */
    public void getOrderMaster(OrderDetaiReq orderDetaiReq) {
        Observable<GetBillResp> observable = mModel.getOrderMaster(orderDetaiReq);
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity()))).
                subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<GetBillResp>() {
                    @Override
                    public void onNext(GetBillResp billResp) {
                        mRootView.getOrderMasterBack(billResp);
                    }
                }));
    }
}
