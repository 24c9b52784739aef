/*
 * Presenter for the purchase order list that uses the model and view from BasePresenter. Loading
 * hands the raw stream back to the caller. Deleting is subscribed here with a ProgressSubscriber
 * tied to the view's activity, and the result is reported back through deleteSheetback.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementOrderContract;

import java.util.List;

/**
 * 采购订单列表Presenter.
 */
public class ProcurementOrderPresenter extends BasePresenter<ProcurementOrderContract.Model, ProcurementOrderContract.View> {

    public ProcurementOrderPresenter(ProcurementOrderContract.Model model, ProcurementOrderContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Returns the stream unsubscribed; the activity sorts the orders into its tabs.
     */
    public io.reactivex.Observable<List<MasterBean>> getOrderData(OrderMasterReq masterReq) {
        // Nothing is requested until the caller subscribes to the returned stream.
        return mModel.getOrderData(masterReq);
    }

    /**
     * 删除单据; the view reloads through deleteSheetback on success.
     */
    public void deleteSheet(String sheetNo) {
        // Only onNext is overridden, so the view is told to reload only when a result arrives; the
        // subscriber gets its activity from getActivity.
        mModel.DeleteSheet(sheetNo)
                .subscribe(new ProgressSubscriber<HttpResult>(mRootView.getActivity(),
                        new AbstractOnNextListener<HttpResult>() {
                            @Override
                            public void onNext(HttpResult result) {
                                mRootView.deleteSheetback();
                            }
                        }));
    }
}
