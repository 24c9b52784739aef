/*
 * Supplies GenerateFreshPurchaseInStorageViewModel instances through javax.inject.Provider. It
 * pairs a provider of the in-storage model with a provider of FreshPurchaseSheetCostModel,
 * resolving both on each get. newInstance builds the view model directly from two ready
 * dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseSheetCostModel;

import javax.inject.Provider;

public final class GenerateFreshPurchaseInStorageViewModel_Factory implements Provider {
    private final Provider mModelProvider;
    private final Provider freshPurchaseSheetCostModelProvider;

    private GenerateFreshPurchaseInStorageViewModel_Factory(Provider provider2, Provider provider22) {
        this.mModelProvider = provider2;
        this.freshPurchaseSheetCostModelProvider = provider22;
    }

    public static GenerateFreshPurchaseInStorageViewModel_Factory create(Provider provider2, Provider provider22) {
        return new GenerateFreshPurchaseInStorageViewModel_Factory(provider2, provider22);
    }

    public static GenerateFreshPurchaseInStorageViewModel newInstance(GenerateFreshPurchaseInStorageModel generateFreshPurchaseInStorageModel, FreshPurchaseSheetCostModel freshPurchaseSheetCostModel) {
        return new GenerateFreshPurchaseInStorageViewModel(generateFreshPurchaseInStorageModel, freshPurchaseSheetCostModel);
    }

    @Override // javax.inject.Provider
    public GenerateFreshPurchaseInStorageViewModel get() {
        return newInstance((GenerateFreshPurchaseInStorageModel) this.mModelProvider.get(), (FreshPurchaseSheetCostModel) this.freshPurchaseSheetCostModelProvider.get());
    }
}
