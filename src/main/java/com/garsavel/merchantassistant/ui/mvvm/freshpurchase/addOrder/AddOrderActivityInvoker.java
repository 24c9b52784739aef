/*
 * Wraps three static producer methods of FreshPurchaseAddOrderActivity as a Kotlin no-argument
 * function. The index fixed at construction picks which producer each invoke runs, always against
 * the same stored activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder;

import kotlin.jvm.functions.Function0;

// Calls the activity lambda body selected by index.
public final class AddOrderActivityInvoker implements Function0 {

    public final int index;
    public final FreshPurchaseAddOrderActivity activity;

    public AddOrderActivityInvoker(FreshPurchaseAddOrderActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return FreshPurchaseAddOrderActivity.firstActivityProducer(activity);

            case 1:
                return FreshPurchaseAddOrderActivity.secondActivityProducer(activity);

            // Any index other than 0 or 1, negative ones included, falls through to this producer.
            default:
                return FreshPurchaseAddOrderActivity.defaultActivityProducer(activity);
        }
    }
}
