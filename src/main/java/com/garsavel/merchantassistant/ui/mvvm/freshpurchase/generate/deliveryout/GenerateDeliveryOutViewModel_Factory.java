package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel;

import providers.Provider2;

/**
 * Builds a new GenerateDeliveryOutViewModel on every get(); nothing is cached between calls.
 */
public final class GenerateDeliveryOutViewModel_Factory implements Provider2 {
    private final Provider2 modelProvider;

    private GenerateDeliveryOutViewModel_Factory(Provider2 provider2) {
        this.modelProvider = provider2;
    }

    public static GenerateDeliveryOutViewModel_Factory create(Provider2 provider2) {
        return new GenerateDeliveryOutViewModel_Factory(provider2);
    }

    public static GenerateDeliveryOutViewModel newInstance(GenerateFreshPurchaseInStorageModel generateFreshPurchaseInStorageModel) {
        return new GenerateDeliveryOutViewModel(generateFreshPurchaseInStorageModel);
    }

    @Override // providers.Provider2
    public GenerateDeliveryOutViewModel get() {
        // The provider must yield a GenerateFreshPurchaseInStorageModel; any other type throws
        // ClassCastException here.
        return newInstance((GenerateFreshPurchaseInStorageModel) this.modelProvider.get());
    }
}
