/*
 * Observes LiveData list changes for the order fragment. Each new list is paired with an extra
 * value fixed at construction: an adapter for kind 0, a String for any other kind.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class FreshPurchaseOrderChangeObserver implements Observer {
    public final int kind;
    public final FreshPurchaseOrderFragment fragment;
    /**
     * Untyped so one class serves both kinds. If kind and extra do not match, the first change
     * throws ClassCastException. The constructor takes extra before kind.
     */
    public final Object extra;

    public FreshPurchaseOrderChangeObserver(FreshPurchaseOrderFragment freshPurchaseOrderFragment, Object object, int n) {
        this.kind = n;
        this.fragment = freshPurchaseOrderFragment;
        this.extra = object;
    }

    @Override
    public final void onChanged(Object object) {
        if (this.kind != 0) {
            FreshPurchaseOrderFragment.lambda$listenerData$1(this.fragment, (String)this.extra, (List)object);
        } else {
            FreshPurchaseOrderFragment.lambda$listenerData$3(this.fragment, (BaseQuickAdapter)this.extra, (List)object);
        }
    }
}
