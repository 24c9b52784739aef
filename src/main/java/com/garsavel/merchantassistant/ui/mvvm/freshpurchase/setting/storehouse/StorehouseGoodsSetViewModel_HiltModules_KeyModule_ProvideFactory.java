/*
 * Provider for KeyModule's flag: create() returns one shared instance, and get() boxes the true
 * from StorehouseGoodsSetViewModel_HiltModules.KeyModule.provide().
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

import javax.inject.Provider;

public final class StorehouseGoodsSetViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public Boolean get() {
        return provide();
    }

    public static StorehouseGoodsSetViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return StorehouseGoodsSetViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The nested holder delays building the shared instance until create() first runs; class
     * initialization builds it once.
     */
    public static final class InstanceHolder {
        static final StorehouseGoodsSetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StorehouseGoodsSetViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
