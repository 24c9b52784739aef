/*
 * Serves as a LiveData observer for both the purchase list activity and the order fragment. The
 * action code decides the target type and the handler that receives the new value.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import androidx.lifecycle.Observer;

import java.util.List;

// Forwards a changed value to the target handler selected by action.
public final class FreshPurchaseObserver implements Observer {

    public final int action;
    public final Object target;

    public FreshPurchaseObserver(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        // Codes 0 and 1 cast target to FreshPurchaseListActivity, and the value to Boolean. Any
        // other code casts target to FreshPurchaseOrderFragment and the value to List, so a code
        // must match the kind of target passed in.
        switch (action) {
            case 0:
                FreshPurchaseListActivity.onChangedAction0((FreshPurchaseListActivity) target, (Boolean) o);
                break;
            case 1:
                FreshPurchaseListActivity.onChangedAction1((FreshPurchaseListActivity) target, (Boolean) o);
                break;
            default:
                FreshPurchaseOrderFragment.onListChanged((FreshPurchaseOrderFragment) target, (List) o);
                break;
        }
    }
}
