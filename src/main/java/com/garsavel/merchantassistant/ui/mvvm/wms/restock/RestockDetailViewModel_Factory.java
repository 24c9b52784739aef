/*
 * Builds RestockDetailViewModel instances for Hilt from two providers, one for a SavedStateHandle
 * and one for a RestockRepository. get() pulls a value from each provider and constructs a new
 * view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class RestockDetailViewModel_Factory implements Provider {
    private final Provider repositoryProvider;
    private final Provider savedStateHandleProvider;

    /**
     * The first argument is the SavedStateHandle provider and the second the repository provider.
     * create() passes them through in the same order, so swapped arguments would fail the casts in
     * get().
     */
    private RestockDetailViewModel_Factory(Provider provider2, Provider provider22) {
        this.savedStateHandleProvider = provider2;
        this.repositoryProvider = provider22;
    }

    public static RestockDetailViewModel_Factory create(Provider provider2, Provider provider22) {
        return new RestockDetailViewModel_Factory(provider2, provider22);
    }

    public static RestockDetailViewModel newInstance(SavedStateHandle savedStateHandle, RestockRepository restockRepository) {
        return new RestockDetailViewModel(savedStateHandle, restockRepository);
    }

    @Override
    public RestockDetailViewModel get() {
        // Reads both providers on every call, so the result takes whatever handle and repository
        // they return at that moment.
        return newInstance((SavedStateHandle) this.savedStateHandleProvider.get(), (RestockRepository) this.repositoryProvider.get());
    }
}
