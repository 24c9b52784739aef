/*
 * Declares the one method through which the activity component injects
 * GenerateFreshPurchaseOPItemDetailActivity; Hilt_GenerateFreshPurchaseOPItemDetailActivity calls
 * it.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

public interface GenerateFreshPurchaseOPItemDetailActivity_GeneratedInjector {
    void injectGenerateFreshPurchaseOPItemDetailActivity(GenerateFreshPurchaseOPItemDetailActivity generateFreshPurchaseOPItemDetailActivity);
}
