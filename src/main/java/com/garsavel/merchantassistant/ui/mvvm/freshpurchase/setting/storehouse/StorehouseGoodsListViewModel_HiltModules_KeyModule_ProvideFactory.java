/*
 * Provider for KeyModule's flag: create() returns one shared instance, and get() boxes the true
 * from StorehouseGoodsListViewModel_HiltModules.KeyModule.provide().
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

import javax.inject.Provider;

public final class StorehouseGoodsListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public Boolean get() {
        return provide();
    }

    public static StorehouseGoodsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return StorehouseGoodsListViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Holding the instance in a nested class delays building it until create() first runs; class
     * initialization builds it once.
     */
    public static final class InstanceHolder {
        static final StorehouseGoodsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StorehouseGoodsListViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
