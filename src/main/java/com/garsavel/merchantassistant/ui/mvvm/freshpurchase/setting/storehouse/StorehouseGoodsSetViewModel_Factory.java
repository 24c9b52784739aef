/*
 * Dagger provider that builds a StorehouseGoodsSetViewModel from two dependencies: a
 * StorehouseGoodsSetModel and the parent setting package's FreshSettingModel. Each comes from its
 * own provider and is fetched anew on every get().
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshSettingModel;

import javax.inject.Provider;

public final class StorehouseGoodsSetViewModel_Factory implements Provider {
    private final Provider modelProvider;

    /**
     * Supplies the second constructor argument, the FreshSettingModel from the setting package.
     */
    private final Provider freshSettingModelProvider;

    private StorehouseGoodsSetViewModel_Factory(Provider modelProvider,
            Provider freshSettingModelProvider) {
        this.modelProvider = modelProvider;
        this.freshSettingModelProvider = freshSettingModelProvider;
    }

    @Override
    public StorehouseGoodsSetViewModel get() {
        // Dependencies are fetched in constructor order, model first, and each get() returns a new
        // view model.
        return newInstance((StorehouseGoodsSetModel) modelProvider.get(),
                (FreshSettingModel) freshSettingModelProvider.get());
    }

    public static StorehouseGoodsSetViewModel_Factory create(
            Provider modelProvider,
            Provider freshSettingModelProvider) {
        return new StorehouseGoodsSetViewModel_Factory(modelProvider, freshSettingModelProvider);
    }

    /**
     * Lets callers construct the view model directly when both models are already at hand.
     */
    public static StorehouseGoodsSetViewModel newInstance(StorehouseGoodsSetModel model,
                                                          FreshSettingModel freshSettingModel) {
        return new StorehouseGoodsSetViewModel(model, freshSettingModel);
    }
}
