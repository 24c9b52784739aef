/*
 * Provides KeyModule's constant true as a Boolean through javax.inject. create() returns a single
 * shared instance held in InstanceHolder, because the factory has no state.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

import javax.inject.Provider;

public final class RestockViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static final RestockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RestockViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static RestockViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return RestockViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes true on every call.
        return Boolean.valueOf(provide());
    }
}
