/*
 * Serves KeyModule's constant true as a lazily created singleton Provider of Boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart;

import javax.inject.Provider;

public final class ShopCartViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * INSTANCE is built on the first create call, when InstanceHolder is loaded.
     */
    public static final class InstanceHolder {
        static final ShopCartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopCartViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static ShopCartViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ShopCartViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
