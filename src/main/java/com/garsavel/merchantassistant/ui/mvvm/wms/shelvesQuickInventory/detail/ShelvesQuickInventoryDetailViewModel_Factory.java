/*
 * Provider that builds ShelvesQuickInventoryDetailViewModel from a RestockRepository. create()
 * wraps the repository provider in a new factory, and each get() takes a repository from that
 * provider and builds a new view model through newInstance.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail;

import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockRepository;

import javax.inject.Provider;

public final class ShelvesQuickInventoryDetailViewModel_Factory implements Provider<ShelvesQuickInventoryDetailViewModel> {
    private final Provider<RestockRepository> restockRepositoryProvider;

    private ShelvesQuickInventoryDetailViewModel_Factory(Provider<RestockRepository> provider2) {
        this.restockRepositoryProvider = provider2;
    }

    public static ShelvesQuickInventoryDetailViewModel_Factory create(Provider<RestockRepository> provider2) {
        return new ShelvesQuickInventoryDetailViewModel_Factory(provider2);
    }

    public static ShelvesQuickInventoryDetailViewModel newInstance(RestockRepository restockRepository) {
        return new ShelvesQuickInventoryDetailViewModel(restockRepository);
    }

    @Override
    public ShelvesQuickInventoryDetailViewModel get() {
        // A repository is requested on every get(). Whether separate view models share one
        // repository therefore depends on how that provider is scoped.
        return newInstance(this.restockRepositoryProvider.get());
    }
}
