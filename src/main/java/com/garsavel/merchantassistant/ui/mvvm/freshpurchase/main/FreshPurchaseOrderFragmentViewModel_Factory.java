package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.net.Api;
import provider.Provider2;

/**
 * Builds FreshPurchaseOrderFragmentViewModel from an Api provider.
 */
public final class FreshPurchaseOrderFragmentViewModel_Factory implements Provider2<FreshPurchaseOrderFragmentViewModel> {
    private final Provider2<Api> apiProvider;

    private FreshPurchaseOrderFragmentViewModel_Factory(Provider2<Api> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public FreshPurchaseOrderFragmentViewModel get() {
        // Queries the provider on every call and returns a new view model each time.
        return newInstance(apiProvider.get());
    }

    public static FreshPurchaseOrderFragmentViewModel_Factory create(Provider2<Api> apiProvider) {
        return new FreshPurchaseOrderFragmentViewModel_Factory(apiProvider);
    }

    public static FreshPurchaseOrderFragmentViewModel newInstance(Api api) {
        return new FreshPurchaseOrderFragmentViewModel(api);
    }
}
