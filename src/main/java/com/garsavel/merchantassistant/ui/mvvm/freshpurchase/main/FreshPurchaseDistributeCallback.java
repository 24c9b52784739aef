/*
 * Serves the distribute fragment as both an adapter child-click listener and a network success
 * listener. It has no kind, so each method always goes to one fixed handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

public final class FreshPurchaseDistributeCallback implements OnSuccessListener, BaseQuickAdapter.OnItemChildClickListener {
    public final FreshPurchaseDistributeFragment fragment;

    public FreshPurchaseDistributeCallback(FreshPurchaseDistributeFragment freshPurchaseDistributeFragment) {
        this.fragment = freshPurchaseDistributeFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        FreshPurchaseDistributeFragment.lambda$initFooterView$9(this.fragment, baseQuickAdapter, view, i);
    }

    @Override
    public void onNext(Object obj) {
        // The success value is passed on as Object without a cast, so a result of any type reaches
        // the handler.
        FreshPurchaseDistributeFragment.lambda$updateDetailFence$6(this.fragment, obj);
    }
}
