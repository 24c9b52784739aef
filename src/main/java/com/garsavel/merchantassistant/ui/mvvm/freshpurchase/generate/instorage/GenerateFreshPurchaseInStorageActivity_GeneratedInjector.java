/*
 * Hilt_GenerateFreshPurchaseInStorageActivity casts its component to this interface and calls its
 * one method to inject the activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

public interface GenerateFreshPurchaseInStorageActivity_GeneratedInjector {
    void injectGenerateFreshPurchaseInStorageActivity(GenerateFreshPurchaseInStorageActivity generateFreshPurchaseInStorageActivity);
}
