/*
 * Provider that yields true on every get: get delegates to provide, which returns
 * KeyModule.provide. create hands back one shared instance built in InstanceHolder.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

public final class SalePromoteViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
    public static SalePromoteViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SalePromoteViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // The primitive boolean is autoboxed to Boolean to match get's declared return type.
        return provide();
    }

    public static final class InstanceHolder {
        static final SalePromoteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SalePromoteViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
