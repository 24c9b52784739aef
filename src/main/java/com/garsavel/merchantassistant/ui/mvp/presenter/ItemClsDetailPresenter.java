/*
 * Sends an edited item class to the model for update and hands the reply to the view's
 * updateSupInfo. The subscription gets the activity directly through ProgressSubscriber and is not
 * bound to an auto-dispose scope, unlike the list presenters.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.net.response.ItemClsRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsDetailContract;

public class ItemClsDetailPresenter extends BasePresenter<ItemClsDetailContract.Model, ItemClsDetailContract.View> {


    public ItemClsDetailPresenter(ItemClsDetailContract.Model model, ItemClsDetailContract.View rootView) {
        super(model, rootView);
    }


    public void UpdateItemClsInfo(ItemCls itemCls) {

        mModel.UpdateItemClsInfo(itemCls).subscribe(new ProgressSubscriber<ItemClsRespBean>(mRootView.getActivity(), new AbstractOnNextListener<ItemClsRespBean>() {
            @Override
            public void onNext(ItemClsRespBean respBean) {
                // Only a successful reply reaches the view. On error, onNext is skipped and
                // updateSupInfo is not called.
                mRootView.updateSupInfo(respBean);
            }
        }));
    }
}
