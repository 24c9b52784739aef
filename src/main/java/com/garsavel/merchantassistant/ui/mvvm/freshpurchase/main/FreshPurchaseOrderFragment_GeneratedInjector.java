/*
 * Declares the injection method that fills in the dependencies of a FreshPurchaseOrderFragment.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public interface FreshPurchaseOrderFragment_GeneratedInjector {
    void injectFreshPurchaseOrderFragment(FreshPurchaseOrderFragment freshPurchaseOrderFragment);
}
