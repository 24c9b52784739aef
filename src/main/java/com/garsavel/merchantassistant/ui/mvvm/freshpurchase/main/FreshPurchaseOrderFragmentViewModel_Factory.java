/*
 * Builds FreshPurchaseOrderFragmentViewModel from a provided Api. Each get call resolves the Api
 * again and returns a new view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.net.Api;
import javax.inject.Provider;

public final class FreshPurchaseOrderFragmentViewModel_Factory implements Provider<FreshPurchaseOrderFragmentViewModel> {
    private final Provider<Api> apiProvider;

    private FreshPurchaseOrderFragmentViewModel_Factory(Provider<Api> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public FreshPurchaseOrderFragmentViewModel get() {
        return newInstance(apiProvider.get());
    }

    /**
     * Only stores the provider; nothing is resolved until get is called.
     */
    public static FreshPurchaseOrderFragmentViewModel_Factory create(Provider<Api> apiProvider) {
        return new FreshPurchaseOrderFragmentViewModel_Factory(apiProvider);
    }

    /**
     * Builds the view model straight from an Api the caller already holds.
     */
    public static FreshPurchaseOrderFragmentViewModel newInstance(Api api) {
        return new FreshPurchaseOrderFragmentViewModel(api);
    }
}
