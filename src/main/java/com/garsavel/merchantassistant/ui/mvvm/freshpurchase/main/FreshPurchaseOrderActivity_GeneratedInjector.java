/*
 * Declares the injection method that fills in the dependencies of a FreshPurchaseOrderActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public interface FreshPurchaseOrderActivity_GeneratedInjector {
    void injectFreshPurchaseOrderActivity(FreshPurchaseOrderActivity freshPurchaseOrderActivity);
}
