/*
 * Dispatches a view click to one of three handlers by kind. Kinds 0 and 1 go to two bulk-purchase
 * adapter handlers that also receive the row's view holder. Every other kind goes to the list
 * activity's handler, which receives a list. owner and extra are untyped and cast only on click,
 * so the caller must pair them correctly with the kind.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class FreshPurchaseClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public FreshPurchaseClickListener2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FreshPurchaseBulkPurchaseAty.FreshPurchaseBulkPurchaseAdapter.lambda$convert$1((FreshPurchaseBulkPurchaseAty.FreshPurchaseBulkPurchaseAdapter) this.owner, (BaseViewHolder) this.extra, view);
                return;
            case 1:
                FreshPurchaseBulkPurchaseAty.FreshPurchaseBulkPurchaseAdapter.lambda$convert$0((FreshPurchaseBulkPurchaseAty.FreshPurchaseBulkPurchaseAdapter) this.owner, (BaseViewHolder) this.extra, view);
                return;
            // Any kind above 1 reaches the list activity, and extra must then be a List.
            default:
                FreshPurchaseListActivity.lambda$onListClick$0((FreshPurchaseListActivity) this.owner, (List) this.extra, view);
                return;
        }
    }
}
