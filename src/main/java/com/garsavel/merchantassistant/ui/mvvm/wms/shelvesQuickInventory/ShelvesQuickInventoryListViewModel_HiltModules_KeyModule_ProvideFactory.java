/*
 * Provider<Boolean> for the list view model's key module. create() always returns one shared
 * instance, and get() boxes KeyModule.provide(), which returns the constant true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory;

import javax.inject.Provider;

public final class ShelvesQuickInventoryListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {

    public static final class InstanceHolder {
        static final ShelvesQuickInventoryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShelvesQuickInventoryListViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static ShelvesQuickInventoryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ShelvesQuickInventoryListViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boolean.valueOf returns the cached Boolean.TRUE, so repeated get() calls create no new
        // objects.
        return Boolean.valueOf(provide());
    }
}
