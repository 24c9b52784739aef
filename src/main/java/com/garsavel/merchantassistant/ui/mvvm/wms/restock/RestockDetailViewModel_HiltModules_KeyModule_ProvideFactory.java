/*
 * Provides KeyModule's constant true as a Boolean through javax.inject. The factory holds no
 * state, so create() hands out one shared instance, which InstanceHolder builds the first time it
 * is used.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

import javax.inject.Provider;

public final class RestockDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static final RestockDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RestockDetailViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static RestockDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return RestockDetailViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes true on every call.
        return Boolean.valueOf(provide());
    }
}
