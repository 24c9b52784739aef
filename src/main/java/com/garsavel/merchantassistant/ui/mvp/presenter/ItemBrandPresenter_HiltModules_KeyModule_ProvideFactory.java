/*
 * Exposes KeyModule's boolean for ItemBrandPresenter through a javax.inject.Provider. The instance
 * get method and the static provide method both delegate to KeyModule.provide, so each returns
 * true.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import javax.inject.Provider;

public final class ItemBrandPresenter_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static ItemBrandPresenter_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ItemBrandPresenter_HiltModules.KeyModule.provide();
    }

    /**
     * INSTANCE is created once, on first access to InstanceHolder, so create always returns the
     * same factory.
     */
    public static final class InstanceHolder {
        static final ItemBrandPresenter_HiltModules_KeyModule_ProvideFactory INSTANCE = new ItemBrandPresenter_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
