/*
 * Lets the order fragment hand one object to its adapter, as a calculator-dialog listener and item
 * child-click listener, and to the network layer as a success listener. Only the child-click path
 * reads kind. The dialog and insert-success paths always use fixed handlers.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.adapter.FreshPurchaseOrderAdapter;
import com.garsavel.merchantassistant.util.CalcDialogUtils;

public final class FreshPurchaseOrderListener implements FreshPurchaseOrderAdapter.ShowCalcDialogListener,
        BaseQuickAdapter.OnItemChildClickListener, OnSuccessListener {
    public final FreshPurchaseOrderFragment fragment;
    public final int kind;

    public FreshPurchaseOrderListener(FreshPurchaseOrderFragment freshPurchaseOrderFragment, int n) {
        this.kind = n;
        this.fragment = freshPurchaseOrderFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        // Kind 1 picks one adapter handler. Kind 0 and every other value take the default one, so
        // 0 has no case of its own.
        switch (this.kind) {
            case 1:
                FreshPurchaseOrderFragment.lambda$initAdapter$4(this.fragment, baseQuickAdapter, view, n);
                return;
            default:
                FreshPurchaseOrderFragment.lambda$initAdapter$5(this.fragment, baseQuickAdapter, view, n);
                return;
        }
    }

    @Override
    public void onNext(Object object) {
        // The insert result reaches the handler uncast.
        FreshPurchaseOrderFragment.lambda$freshPurchaseOrderItemInsert$2(this.fragment, object);
    }

    @Override
    public void showCalcDialog(EditText editText, CalcDialogUtils.Callback callback) {
        // The edit text and the calculator callback go straight through, so the fragment handler
        // decides what to do with them.
        FreshPurchaseOrderFragment.lambda$null$29(this.fragment, editText, callback);
    }
}
