package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshSettingModel;

import providers.Provider2;

public final class StorehouseGoodsSetViewModel_Factory implements Provider2 {
    private final Provider2 modelProvider;

    private final Provider2 freshSettingModelProvider;

    private StorehouseGoodsSetViewModel_Factory(Provider2 modelProvider,
            Provider2 freshSettingModelProvider) {
        this.modelProvider = modelProvider;
        this.freshSettingModelProvider = freshSettingModelProvider;
    }

    /**
     * The provider order matters: model first, then freshSettingModel. Swapping providers makes
     * the casts throw ClassCastException when get() runs.
     */
    @Override
    public StorehouseGoodsSetViewModel get() {
        return newInstance((StorehouseGoodsSetModel) modelProvider.get(),
                (FreshSettingModel) freshSettingModelProvider.get());
    }

    public static StorehouseGoodsSetViewModel_Factory create(
            Provider2 modelProvider,
            Provider2 freshSettingModelProvider) {
        return new StorehouseGoodsSetViewModel_Factory(modelProvider, freshSettingModelProvider);
    }

    /**
     * The argument order must follow the StorehouseGoodsSetViewModel constructor.
     */
    public static StorehouseGoodsSetViewModel newInstance(StorehouseGoodsSetModel model,
                                                          FreshSettingModel freshSettingModel) {
        return new StorehouseGoodsSetViewModel(model, freshSettingModel);
    }
}
