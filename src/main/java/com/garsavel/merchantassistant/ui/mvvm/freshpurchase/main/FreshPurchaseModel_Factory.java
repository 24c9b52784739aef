/*
 * Creates FreshPurchaseModel instances for injection. Each get call asks the Api provider and the
 * wave model provider for fresh values and returns a new model built from them.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveModel;
import javax.inject.Provider;

public final class FreshPurchaseModel_Factory implements Provider<FreshPurchaseModel> {
    private final Provider<Api> apiProvider;

    private final Provider<FreshPurchaseWaveModel> freshPurchaseWaveModelProvider;

    /**
     * Private, so instances come only from create, which stores the two providers without
     * resolving them.
     */
    private FreshPurchaseModel_Factory(Provider<Api> apiProvider,
                                       Provider<FreshPurchaseWaveModel> freshPurchaseWaveModelProvider) {
        this.apiProvider = apiProvider;
        this.freshPurchaseWaveModelProvider = freshPurchaseWaveModelProvider;
    }

    @Override
    public FreshPurchaseModel get() {
        // Both providers are asked on every call, left to right, so the Api is resolved before the
        // wave model.
        return newInstance(apiProvider.get(), freshPurchaseWaveModelProvider.get());
    }

    public static FreshPurchaseModel_Factory create(Provider<Api> apiProvider,
                                                    Provider<FreshPurchaseWaveModel> freshPurchaseWaveModelProvider) {
        return new FreshPurchaseModel_Factory(apiProvider, freshPurchaseWaveModelProvider);
    }

    /**
     * Builds a model straight from dependencies the caller already holds, with no providers
     * involved.
     */
    public static FreshPurchaseModel newInstance(Api api,
                                                 FreshPurchaseWaveModel freshPurchaseWaveModel) {
        return new FreshPurchaseModel(api, freshPurchaseWaveModel);
    }
}
