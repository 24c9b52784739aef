/*
 * Supplies GenerateFreshPurchaseInStorageModel instances through javax.inject.Provider. create
 * stores one Provider for the Api and one for the FreshPurchaseModel. Each get resolves both and
 * builds a model from them, while newInstance does only the construction, for callers that already
 * hold both dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel;

import javax.inject.Provider;

public final class GenerateFreshPurchaseInStorageModel_Factory implements Provider {
    private final Provider mApiProvider;
    private final Provider freshPurchaseModelProvider;

    private GenerateFreshPurchaseInStorageModel_Factory(Provider provider2, Provider provider22) {
        this.mApiProvider = provider2;
        this.freshPurchaseModelProvider = provider22;
    }

    public static GenerateFreshPurchaseInStorageModel_Factory create(Provider provider2, Provider provider22) {
        return new GenerateFreshPurchaseInStorageModel_Factory(provider2, provider22);
    }

    public static GenerateFreshPurchaseInStorageModel newInstance(Api api, FreshPurchaseModel freshPurchaseModel) {
        return new GenerateFreshPurchaseInStorageModel(api, freshPurchaseModel);
    }

    @Override // javax.inject.Provider
    public GenerateFreshPurchaseInStorageModel get() {
        return newInstance((Api) this.mApiProvider.get(), (FreshPurchaseModel) this.freshPurchaseModelProvider.get());
    }
}
