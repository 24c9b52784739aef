/*
 * Fetches batch detail rows for purchase storage through the model and passes them straight to the
 * view. The subscription is auto-disposed with the view's activity and shows progress through
 * ProgressSubscriber. The private handler is reachable both from that subscriber and from the
 * static bridge.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.request.PostSearchDate;
import com.garsavel.merchantassistant.net.response.FreshPrBillCPrePort;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.PurchaseInStorageBatchContract;
import io.reactivex.Observable;
import app.util.CommonUtils;
import com.uber.autodispose.ScopeProvider;

import java.util.List;

public class PurchaseInStorageBatchPresenter extends BasePresenter<PurchaseInStorageBatchContract.Model, PurchaseInStorageBatchContract.View> {


    public PurchaseInStorageBatchPresenter(PurchaseInStorageBatchContract.Model model, PurchaseInStorageBatchContract.View rootView) {
        super(model, rootView);
    }

    // 供明细查询回调使用
    public static void dispatchOrderDetai(PurchaseInStorageBatchPresenter presenter, List list) {
        // Static bridge so code outside the class can reach the private handler with an explicit
        // presenter.
        presenter.handleOrderDetai(list);
    }


    public void getOrderDetai(PostSearchDate postSearchDate) {
        Observable<List<FreshPrBillCPrePort>> orderDetai = mModel.getOrderDetai(postSearchDate);
        // The activity supplies both the auto-dispose scope and the progress subscriber's context,
        // so the request is dropped when that activity's scope ends.
        ScopeProvider holder = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        orderDetai.as(com.uber.autodispose.AutoDispose.autoDisposable(holder))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), this::handleOrderDetai));
    }

    /**
     * Passes the rows through unchanged; the presenter keeps no state from this response.
     */
    private void handleOrderDetai(List<FreshPrBillCPrePort> beans) {
        mRootView.getOrderDetai(beans);
    }

}
