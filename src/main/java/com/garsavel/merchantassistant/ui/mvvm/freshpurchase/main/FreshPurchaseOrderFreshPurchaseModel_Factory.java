/*
 * Builds FreshPurchaseOrderFreshPurchaseModel from a provided Api. Each get call resolves the Api
 * again and returns a new model.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.net.Api;
import javax.inject.Provider;

public final class FreshPurchaseOrderFreshPurchaseModel_Factory implements Provider<FreshPurchaseOrderFreshPurchaseModel> {
    private final Provider<Api> apiProvider;

    private FreshPurchaseOrderFreshPurchaseModel_Factory(Provider<Api> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public FreshPurchaseOrderFreshPurchaseModel get() {
        return newInstance(apiProvider.get());
    }

    /**
     * Only stores the provider; nothing is resolved until get is called.
     */
    public static FreshPurchaseOrderFreshPurchaseModel_Factory create(Provider<Api> apiProvider) {
        return new FreshPurchaseOrderFreshPurchaseModel_Factory(apiProvider);
    }

    /**
     * Builds the model straight from an Api the caller already holds.
     */
    public static FreshPurchaseOrderFreshPurchaseModel newInstance(Api api) {
        return new FreshPurchaseOrderFreshPurchaseModel(api);
    }
}
