/*
 * Exposes StockQueryPresenter_HiltModules.KeyModule.provide() as a javax.inject.Provider. Callers
 * share one instance, which a nested holder class creates the first time create() touches it.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class StockQueryPresenter_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
    public static StockQueryPresenter_HiltModules_KeyModule_ProvideFactory create() {
        return StockQueryPresenter_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return StockQueryPresenter_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // KeyModule.provide always returns true, so the autoboxed value on every call is
        // Boolean.TRUE.
        return provide();
    }

    public static final class InstanceHolder {
        static final StockQueryPresenter_HiltModules_KeyModule_ProvideFactory INSTANCE = new StockQueryPresenter_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
