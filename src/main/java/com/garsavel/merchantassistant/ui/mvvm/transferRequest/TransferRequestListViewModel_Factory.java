/*
 * Builds TransferRequestListViewModel instances from a repository provider. create only stores the
 * provider. Each get() call asks the provider for a repository and passes it to newInstance,
 * producing a new view model each time.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest;

import javax.inject.Provider;

public final class TransferRequestListViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    private TransferRequestListViewModel_Factory(Provider provider2) {
        this.repositoryProvider = provider2;
    }

    public static TransferRequestListViewModel_Factory create(Provider provider2) {
        return new TransferRequestListViewModel_Factory(provider2);
    }

    /**
     * Lets a caller that already holds a repository build the view model without going through a
     * provider.
     */
    public static TransferRequestListViewModel newInstance(TransferRequestRepository transferRequestRepository) {
        return new TransferRequestListViewModel(transferRequestRepository);
    }

    @Override // javax.inject.Provider
    public TransferRequestListViewModel get() {
        return newInstance((TransferRequestRepository) this.repositoryProvider.get());
    }
}
