/*
 * Presents the inventory document list. It passes header queries straight to the model and deletes
 * a sheet by bill number, telling the view when the delete succeeds. Only deleteSheet subscribes
 * on its own. getOrderData returns the model's Observable without subscribing, so the caller
 * chooses the subscription, its disposal and its error handling.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementContract;

import com.uber.autodispose.ScopeProvider;
import io.reactivex.Observable;
import app.util.CommonUtils;

import java.util.List;

public class InventoryManagementPresenter extends BasePresenter<InventoryManagementContract.Model, InventoryManagementContract.View> {

    public InventoryManagementPresenter(InventoryManagementContract.Model model, InventoryManagementContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取单据表头数据
     *
     * @param req 请求参数
     */
    public Observable<List<MasterBean>> getOrderData(OrderMasterReq req) {
        return mModel.getOrderData(req);
    }

    /**
     * 删除
     */
    public void deleteSheet(String billNo) {
        Observable<HttpResult> observable = mModel.DeleteSheet(billNo);
        // The delete subscription is bound to the activity's auto-dispose scope, so it is disposed
        // when that scope ends instead of outliving the screen.
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());

        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope)).subscribe(new ProgressSubscriber<HttpResult>(mRootView.getActivity(), new AbstractOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                // The view is told only on success. If the request fails, onNext does not run and
                // deleteSheetback is not called.
                mRootView.deleteSheetback();
            }
        }));
    }

}
