/*
 * Gives the order activity one object that can act as a generic callback, a network success
 * listener and a tab check listener. Only callBack reads kind. onCheckListener and onNext always
 * forward to fixed activity handlers.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.view.tabview.Tab;
import com.garsavel.merchantassistant.ui.view.tabview.TabViewLayout;
import com.garsavel.merchantassistant.util.Callback;

import java.util.List;

public final class FreshPurchaseOrderActivityCallback implements Callback, OnSuccessListener, TabViewLayout.CheckListener {
    public final int kind;
    public final FreshPurchaseOrderActivity activity;

    public FreshPurchaseOrderActivityCallback(FreshPurchaseOrderActivity freshPurchaseOrderActivity, int i) {
        this.kind = i;
        this.activity = freshPurchaseOrderActivity;
    }

    @Override
    public void callBack(Object obj) {
        // Kind 0 expects a SupInfo. Any other kind casts the object to kotlin.Unit, so kind must match
        // the source that calls back.
        if (this.kind != 0) {
            FreshPurchaseOrderActivity.lambda$onOneClickSortClick$11(this.activity, (kotlin.Unit) obj);
        } else {
            FreshPurchaseOrderActivity.lambda$onGenerateSupplierClick$6(this.activity, (SupInfo) obj);
        }
    }

    @Override
    public void onCheckListener(TabViewLayout tabViewLayout, Tab tab, int i) {
        // The tab layout, the chosen tab and the int go through untouched and in the same order.
        FreshPurchaseOrderActivity.lambda$null$7(this.activity, tabViewLayout, tab, i);
    }

    @Override
    public void onNext(Object obj) {
        // A non-list success value fails this cast, whatever kind was given.
        FreshPurchaseOrderActivity.lambda$onGenerateSupplierClick$8(this.activity, (List) obj);
    }
}
