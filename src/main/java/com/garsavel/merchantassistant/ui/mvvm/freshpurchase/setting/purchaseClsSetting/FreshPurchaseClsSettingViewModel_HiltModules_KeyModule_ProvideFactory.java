/*
 * Exposes KeyModule.provide as a Provider of Boolean through one shared factory instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting;

import javax.inject.Provider;

public final class FreshPurchaseClsSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * Built the first time create touches this holder, once per class loader.
     */
    public static final class InstanceHolder {
        static final FreshPurchaseClsSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshPurchaseClsSettingViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static FreshPurchaseClsSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return FreshPurchaseClsSettingViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the constant true, so every call returns the same Boolean.TRUE object.
        return Boolean.valueOf(provide());
    }
}
