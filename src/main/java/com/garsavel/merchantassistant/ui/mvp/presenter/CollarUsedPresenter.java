/*
 * Serves a list of orders in two ways. Deletion goes through the model with a progress subscriber
 * bound to the activity and reports back to the view. Order loading is handed to the caller as an
 * Observable that has not been subscribed.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedContract;
import io.reactivex.Observable;
import app.util.CommonUtils;

import java.util.List;

public class CollarUsedPresenter extends BasePresenter<CollarUsedContract.Model, CollarUsedContract.View> {

    public CollarUsedPresenter(CollarUsedContract.Model model, CollarUsedContract.View rootView) {
        super(model, rootView);
    }
    /**
     * deleteSheetback is called only from onNext, that is, after the delete request emits a
     * result.
     */
    public void deleteSheet(String no) {
        Observable<HttpResult> observable = mModel.DeleteSheet(no);
        // bind the request to the activity's lifecycle
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(),
                        new AbstractOnNextListener<HttpResult>() {
                            @Override
                            public void onNext(HttpResult data) {
                                mRootView.deleteSheetback();
                            }
                        }));

    }

    /**
     * Returns the model's Observable unchanged. Nothing runs until the caller subscribes, and no
     * progress display or lifecycle binding is added here.
     */
    public Observable<List<MasterBean>> getOrderData(OrderMasterReq orderMasterReq) {
        return mModel.getOrderData(orderMasterReq);
    }

}
