/*
 * Wraps nine no-argument actions of the delivery-out detail screen as Kotlin Function0 values. The
 * index fixed at construction chooses which static GenerateDeliveryOutDetailActivity method invoke
 * calls with the stored activity. The caller gets back whatever that method returns, so the same
 * class serves both the entries that return objects and those that only act.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import kotlin.jvm.functions.Function0;

public final class GenerateDeliveryOutDetailSupplier implements Function0 {
    public final int index;
    public final GenerateDeliveryOutDetailActivity activity;

    public GenerateDeliveryOutDetailSupplier(GenerateDeliveryOutDetailActivity generateDeliveryOutDetailActivity, int i2) {
        this.index = i2;
        this.activity = generateDeliveryOutDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return GenerateDeliveryOutDetailActivity.createDetailAdapter(this.activity);
            case 1:
                return GenerateDeliveryOutDetailActivity.createLoadingDialog(this.activity);
            case 2:
                return GenerateDeliveryOutDetailActivity.onSaveConfirmed(this.activity);
            case 3:
                return GenerateDeliveryOutDetailActivity.onDeleteConfirmed(this.activity);
            case 4:
                return GenerateDeliveryOutDetailActivity.onSubmitConfirmed(this.activity);
            case 5:
                return GenerateDeliveryOutDetailActivity.onPrintRequested(this.activity);
            case 6:
                return GenerateDeliveryOutDetailActivity.createPrinterHelper(this.activity);
            case 7:
                return GenerateDeliveryOutDetailActivity.onShareRequested(this.activity);
            // Index 8, every larger index and any negative index all run the refresh method, since
            // the switch has no other branch.
            default:
                return GenerateDeliveryOutDetailActivity.onRefreshRequested(this.activity);
        }
    }

}
