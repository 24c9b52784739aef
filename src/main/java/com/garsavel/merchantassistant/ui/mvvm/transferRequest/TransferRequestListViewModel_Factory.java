package com.garsavel.merchantassistant.ui.mvvm.transferRequest;

import provider.Provider2;

/**
 * Every get() builds a new view model with a repository taken fresh from the provider.
 */
public final class TransferRequestListViewModel_Factory implements Provider2 {
    private final Provider2 repositoryProvider;

    private TransferRequestListViewModel_Factory(Provider2 provider2) {
        this.repositoryProvider = provider2;
    }

    public static TransferRequestListViewModel_Factory create(Provider2 provider2) {
        return new TransferRequestListViewModel_Factory(provider2);
    }

    public static TransferRequestListViewModel newInstance(TransferRequestRepository transferRequestRepository) {
        return new TransferRequestListViewModel(transferRequestRepository);
    }

    @Override // provider.Provider2
    public TransferRequestListViewModel get() {
        // The cast throws ClassCastException if the provider yields another type.
        return newInstance((TransferRequestRepository) this.repositoryProvider.get());
    }
}
