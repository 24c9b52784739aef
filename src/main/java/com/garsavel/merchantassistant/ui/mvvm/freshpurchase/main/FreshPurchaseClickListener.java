/*
 * Routes a view click to one of three static handlers by index. Index 0 passes a ConstraintLayout
 * target to the list activity's layout handler, and 1 passes a receiver fragment to its
 * tare-quantity handler. Any other index closes a SelectSupplierDialog. The clicked view is
 * forwarded unchanged in every case.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FreshPurchaseClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;
    public FreshPurchaseClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (caseIndex) {
            case 0: FreshPurchaseListActivity.onLayoutClick((ConstraintLayout) target, view); break;
            case 1: FreshPurchaseReceiverFragment.onEditTareQtyClick((FreshPurchaseReceiverFragment) target, view); break;
            default: SelectSupplierDialog.onCloseButtonClick((SelectSupplierDialog) target, view);
        }
    }
}
