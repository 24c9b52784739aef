/*
 * Declares the injection entry point that Hilt_FreshWeighPurchaseDetailActivity.inject reaches by
 * casting the activity's component to this interface.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

public interface FreshWeighPurchaseDetailActivity_GeneratedInjector {
    void injectFreshWeighPurchaseDetailActivity(FreshWeighPurchaseDetailActivity freshWeighPurchaseDetailActivity);
}
