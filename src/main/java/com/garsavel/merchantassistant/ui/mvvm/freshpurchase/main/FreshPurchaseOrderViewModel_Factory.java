/*
 * Builds FreshPurchaseOrderViewModel from two injected models: the order model that it reads
 * through and the model that generates in-storage sheets. Each get call resolves both providers
 * again and passes the results to newInstance, so every call yields a new view model with freshly
 * resolved dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel;
import javax.inject.Provider;

public final class FreshPurchaseOrderViewModel_Factory implements Provider<FreshPurchaseOrderViewModel> {
    /**
     * Supplies the order model, which is the first constructor argument.
     */
    private final Provider<FreshPurchaseOrderFreshPurchaseModel> modelProvider;

    /**
     * Supplies the in-storage generation model, which is the second constructor argument.
     */
    private final Provider<GenerateFreshPurchaseInStorageModel> generateInStorageModelProvider;

    private FreshPurchaseOrderViewModel_Factory(
            Provider<FreshPurchaseOrderFreshPurchaseModel> modelProvider,
            Provider<GenerateFreshPurchaseInStorageModel> generateInStorageModelProvider) {
        this.modelProvider = modelProvider;
        this.generateInStorageModelProvider = generateInStorageModelProvider;
    }

    @Override
    public FreshPurchaseOrderViewModel get() {
        // Arguments are evaluated left to right, so the order model is resolved before the
        // in-storage model.
        return newInstance(modelProvider.get(), generateInStorageModelProvider.get());
    }

    /**
     * Only stores the two providers; nothing is resolved until get is called.
     */
    public static FreshPurchaseOrderViewModel_Factory create(
            Provider<FreshPurchaseOrderFreshPurchaseModel> modelProvider,
            Provider<GenerateFreshPurchaseInStorageModel> generateInStorageModelProvider) {
        return new FreshPurchaseOrderViewModel_Factory(modelProvider, generateInStorageModelProvider);
    }

    /**
     * Builds the view model straight from models the caller already holds, keeping the
     * constructor's argument order.
     */
    public static FreshPurchaseOrderViewModel newInstance(FreshPurchaseOrderFreshPurchaseModel model,
                                                          GenerateFreshPurchaseInStorageModel generateInStorageModel) {
        return new FreshPurchaseOrderViewModel(model, generateInStorageModel);
    }
}
