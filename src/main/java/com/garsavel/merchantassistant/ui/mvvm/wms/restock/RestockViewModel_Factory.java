package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

import javax.inject.Provider;

/**
 * Builds RestockViewModel instances for Hilt. Each get() takes a RestockRepository from the
 * wrapped provider and constructs a new view model with it.
 */
public final class RestockViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    private RestockViewModel_Factory(Provider provider2) {
        this.repositoryProvider = provider2;
    }

    public static RestockViewModel_Factory create(Provider provider2) {
        return new RestockViewModel_Factory(provider2);
    }

    public static RestockViewModel newInstance(RestockRepository restockRepository) {
        return new RestockViewModel(restockRepository);
    }

    @Override
    public RestockViewModel get() {
        return newInstance((RestockRepository) this.repositoryProvider.get());
    }
}
