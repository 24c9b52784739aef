/*
 * Declares the hook through which the activity component fills the filter activity's injected
 * fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter;

public interface FreshPurchaseListItemFilterActivity_GeneratedInjector {
    void injectFreshPurchaseListItemFilterActivity(FreshPurchaseListItemFilterActivity freshPurchaseListItemFilterActivity);
}
