/*
 * Loads store stock for a PromotionReq through the contract model and passes the resulting
 * StockBean list to the view. The request runs under a ProgressSubscriber bound to the view's
 * activity.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.request.PromotionReq;
import com.garsavel.merchantassistant.net.response.StockBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.StoreInventoryContract;

import java.util.List;

public class StoreInventoryPresenter extends BasePresenter<StoreInventoryContract.Model, StoreInventoryContract.View> {

    public StoreInventoryPresenter(StoreInventoryContract.Model model, StoreInventoryContract.View rootView) {
        super(model, rootView);
    }


    public void getInfo(PromotionReq req) {
        mModel.getInfo(req)
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<StockBean>>() {
                    @Override
                    public void onNext(List<StockBean> stockBeanList) {
                        mRootView.backInfo(stockBeanList);
                    }
                }));
    }
}
