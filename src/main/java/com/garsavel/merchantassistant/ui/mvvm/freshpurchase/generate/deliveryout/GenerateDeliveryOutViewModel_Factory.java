/*
 * Dagger factory that builds a GenerateDeliveryOutViewModel from a provided
 * GenerateFreshPurchaseInStorageModel. create stores the provider, and each get asks it for a
 * model and makes a new view model through newInstance, without caching.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel;

import javax.inject.Provider;

public final class GenerateDeliveryOutViewModel_Factory implements Provider {
    private final Provider modelProvider;

    private GenerateDeliveryOutViewModel_Factory(Provider provider2) {
        this.modelProvider = provider2;
    }

    public static GenerateDeliveryOutViewModel_Factory create(Provider provider2) {
        return new GenerateDeliveryOutViewModel_Factory(provider2);
    }

    public static GenerateDeliveryOutViewModel newInstance(GenerateFreshPurchaseInStorageModel generateFreshPurchaseInStorageModel) {
        return new GenerateDeliveryOutViewModel(generateFreshPurchaseInStorageModel);
    }

    @Override // javax.inject.Provider
    public GenerateDeliveryOutViewModel get() {
        // The cast throws ClassCastException if the provider returns some other type.
        return newInstance((GenerateFreshPurchaseInStorageModel) this.modelProvider.get());
    }
}
