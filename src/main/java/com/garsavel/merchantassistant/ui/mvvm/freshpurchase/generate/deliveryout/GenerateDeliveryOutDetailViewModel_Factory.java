/*
 * Dagger factory that builds a GenerateDeliveryOutDetailViewModel from a provided
 * GenerateFreshPurchaseInStorageModel. create stores the provider. Each get asks the provider for
 * a model and makes a fresh view model through newInstance, so this class caches nothing.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel;

import javax.inject.Provider;

public final class GenerateDeliveryOutDetailViewModel_Factory implements Provider {
    private final Provider inStorageModelProvider;

    private GenerateDeliveryOutDetailViewModel_Factory(Provider provider2) {
        this.inStorageModelProvider = provider2;
    }

    public static GenerateDeliveryOutDetailViewModel_Factory create(Provider provider2) {
        return new GenerateDeliveryOutDetailViewModel_Factory(provider2);
    }

    public static GenerateDeliveryOutDetailViewModel newInstance(GenerateFreshPurchaseInStorageModel generateFreshPurchaseInStorageModel) {
        return new GenerateDeliveryOutDetailViewModel(generateFreshPurchaseInStorageModel);
    }

    @Override // javax.inject.Provider
    public GenerateDeliveryOutDetailViewModel get() {
        // The cast throws ClassCastException if the stored provider returns some other type.
        return newInstance((GenerateFreshPurchaseInStorageModel) this.inStorageModelProvider.get());
    }
}
