/*
 * Carries a list captured at construction into later stream callbacks of the purchase list screen.
 * onNext picks one of two handlers by the action code, and accept always calls a third. Every
 * handler gets the activity, the captured list and the emitted value.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData;

import java.util.List;

// Passes a result together with the captured list to the activity handler selected by action.
public final class FreshPurchaseListSuccessListener implements OnSuccessListener, io.reactivex.functions.Consumer {

    public final int action;
    public final FreshPurchaseListActivity activity;
    /**
     * The same list reference given to the constructor is passed to every handler, so changes the
     * handlers make to it are visible wherever that list is shared.
     */
    public final List list;

    public FreshPurchaseListSuccessListener(FreshPurchaseListActivity activity, List list, int action) {
        this.action = action;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onNext(Object o) {
        // Code 0 treats the result as item names; every other code expects a List.
        switch (action) {
            case 0:
                FreshPurchaseListActivity.onItemNamesNext(activity, list, (CommonData.ItemNames) o);
                break;
            default:
                FreshPurchaseListActivity.onItemListNext(activity, list, (List) o);
                break;
        }

    }

    @Override
    public void accept(Object o) {
        // Casts the input to Disposable and ignores action.
        FreshPurchaseListActivity.onListAccept(activity, list, (io.reactivex.disposables.Disposable) o);
    }
}
