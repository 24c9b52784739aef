/*
 * Dagger provider that builds a DeliveryInViewModel from a repository provider. Each get() asks
 * that provider for a repository and constructs a fresh view model, so whether the repository is
 * shared depends on the provider passed to create().
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryIn;

import javax.inject.Provider;

public final class DeliveryInViewModel_Factory implements Provider<DeliveryInViewModel> {
    private final Provider<DeliveryInRepository> repositoryProvider;

    private DeliveryInViewModel_Factory(Provider<DeliveryInRepository> provider2) {
        this.repositoryProvider = provider2;
    }

    @Override
    public DeliveryInViewModel get() {
        return newInstance(this.repositoryProvider.get());
    }

    public static DeliveryInViewModel_Factory create(Provider<DeliveryInRepository> provider2) {
        return new DeliveryInViewModel_Factory(provider2);
    }

    public static DeliveryInViewModel newInstance(DeliveryInRepository deliveryInRepository) {
        return new DeliveryInViewModel(deliveryInRepository);
    }
}
