/*
 * Supplies FreshWeighPurchaseListViewModel instances for dependency injection: create wraps a
 * repository provider, and every get asks that provider for a FreshWeighRepository and builds a
 * view model around it.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighRepository;

import javax.inject.Provider;

public final class FreshWeighPurchaseListViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    private FreshWeighPurchaseListViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static FreshWeighPurchaseListViewModel_Factory create(Provider repositoryProvider) {
        return new FreshWeighPurchaseListViewModel_Factory(repositoryProvider);
    }

    public static FreshWeighPurchaseListViewModel newInstance(FreshWeighRepository repository) {
        return new FreshWeighPurchaseListViewModel(repository);
    }

    @Override
    public FreshWeighPurchaseListViewModel get() {
        // Nothing is cached, so each call yields a new view model; the cast fails if the provider
        // returns another type.
        return newInstance((FreshWeighRepository) this.repositoryProvider.get());
    }
}
