/*
 * Builds a FreshPurchaseClsSettingViewModel on each get, taking its repository from the provider
 * passed to create.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting;

import javax.inject.Provider;

public final class FreshPurchaseClsSettingViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    private FreshPurchaseClsSettingViewModel_Factory(Provider provider2) {
        this.repositoryProvider = provider2;
    }

    public static FreshPurchaseClsSettingViewModel_Factory create(Provider provider2) {
        return new FreshPurchaseClsSettingViewModel_Factory(provider2);
    }

    public static FreshPurchaseClsSettingViewModel newInstance(FreshPurchaseClsSettingRepository freshPurchaseClsSettingRepository) {
        return new FreshPurchaseClsSettingViewModel(freshPurchaseClsSettingRepository);
    }

    @Override
    public FreshPurchaseClsSettingViewModel get() {
        // The repository is fetched on every get, so whether view models share one depends on that
        // provider. The result is cast without a check.
        return newInstance((FreshPurchaseClsSettingRepository) this.repositoryProvider.get());
    }
}
