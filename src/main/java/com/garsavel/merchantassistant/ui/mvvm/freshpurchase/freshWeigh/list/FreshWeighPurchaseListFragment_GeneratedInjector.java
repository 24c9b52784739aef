/*
 * Injection entry point that the base fragment calls once to fill the list fragment's
 * dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list;

public interface FreshWeighPurchaseListFragment_GeneratedInjector {
    void injectFreshWeighPurchaseListFragment(FreshWeighPurchaseListFragment freshWeighPurchaseListFragment);
}
