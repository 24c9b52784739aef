/*
 * Supplies values on demand for four owners by index, returning whatever each call produces.
 * Indexes 0 and 1 inflate the bindings of the landscape and list-bottom base dialogs. Index 2
 * calls the delivery fragment's updateDeliveryAndRemain, and other indexes build the date-select
 * dialog's binding.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.view.View;

public final class FreshPurchaseContextMenuSupplier implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    /**
     * Used as the shared parameter type for all four owners. invoke casts it back to the concrete
     * class that belongs to the index.
     */
    public final View.OnCreateContextMenuListener listener;
    public FreshPurchaseContextMenuSupplier(View.OnCreateContextMenuListener listener, int caseIndex) {
        this.caseIndex = caseIndex;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: return BaseLandscapeCenterDialog.inflateBinding((BaseLandscapeCenterDialog) listener);
            case 1: return BaseListBottomDialog.inflateBinding((BaseListBottomDialog) listener);
            case 2: return FreshPurchaseDeliveryFragment.updateDeliveryAndRemain((FreshPurchaseDeliveryFragment) listener);
            default: return GenerateFreshPurchaseDateSelectDialog.createBinding((GenerateFreshPurchaseDateSelectDialog) listener);
        }
    }
}
