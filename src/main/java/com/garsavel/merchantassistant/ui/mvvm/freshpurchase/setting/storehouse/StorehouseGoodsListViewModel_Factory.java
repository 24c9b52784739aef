/*
 * Dagger provider that builds a new StorehouseGoodsListViewModel on every get() from the
 * StorehouseGoodsSetModel its wrapped provider returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

import javax.inject.Provider;

public final class StorehouseGoodsListViewModel_Factory implements Provider {
    private final Provider modelProvider;

    private StorehouseGoodsListViewModel_Factory(Provider modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public StorehouseGoodsListViewModel get() {
        return newInstance((StorehouseGoodsSetModel) modelProvider.get());
    }

    public static StorehouseGoodsListViewModel_Factory create(
            Provider modelProvider) {
        return new StorehouseGoodsListViewModel_Factory(modelProvider);
    }

    /**
     * Builds the view model directly from a model already in hand, without a provider.
     */
    public static StorehouseGoodsListViewModel newInstance(StorehouseGoodsSetModel model) {
        return new StorehouseGoodsListViewModel(model);
    }
}
