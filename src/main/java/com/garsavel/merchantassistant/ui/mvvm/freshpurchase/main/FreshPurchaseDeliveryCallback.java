/*
 * Bundles four callback roles for the delivery fragment into one object: validation, network
 * success, adapter child click and row focus change. Only complete() reads kind. The other three
 * methods always forward to one fixed fragment handler, so kind matters only when the object is
 * used as a ValidateCallback.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.adapter.FreshPurchaseDeliveryAdapter;

import java.util.List;

public final class FreshPurchaseDeliveryCallback implements FreshPurchaseDeliveryFragment.ValidateCallback, OnSuccessListener,
        BaseQuickAdapter.OnItemChildClickListener, FreshPurchaseDeliveryAdapter.OnFocusChange {
    public final int kind;
    public final FreshPurchaseDeliveryFragment fragment;

    public FreshPurchaseDeliveryCallback(FreshPurchaseDeliveryFragment freshPurchaseDeliveryFragment, int i) {
        this.kind = i;
        this.fragment = freshPurchaseDeliveryFragment;
    }

    @Override
    public void complete() {
        // Kinds 0 and 1 pick their own handlers. Kind 2 and every other value run the second
        // doDeliverySubmit handler.
        switch (this.kind) {
            case 0:
                FreshPurchaseDeliveryFragment.lambda$doDeliverySubmit$1(this.fragment);
                return;
            case 1:
                FreshPurchaseDeliveryFragment.lambda$null$14(this.fragment);
                return;
            default:
                FreshPurchaseDeliveryFragment.lambda$doDeliverySubmit$9(this.fragment);
                return;
        }
    }

    @Override
    public void onFocusChange(int i, int i2) {
        // Passes the two focus integers through unchanged, in the order the adapter supplied them.
        FreshPurchaseDeliveryFragment.lambda$null$7(this.fragment, i, i2);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        FreshPurchaseDeliveryFragment.lambda$initRecyclerView$3(this.fragment, baseQuickAdapter, view, i);
    }

    @Override
    public void onNext(Object obj) {
        // The success value is cast to List, so a non-list result from the network source would
        // throw here.
        FreshPurchaseDeliveryFragment.lambda$openDeliveryArea$0(this.fragment, (List) obj);
    }
}
