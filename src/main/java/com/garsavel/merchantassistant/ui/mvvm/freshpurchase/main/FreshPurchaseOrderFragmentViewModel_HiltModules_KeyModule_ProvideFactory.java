/*
 * Exposes the fragment view model's key flag through a raw Provider by delegating to
 * KeyModule.provide, so every get returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import javax.inject.Provider;

public final class FreshPurchaseOrderFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static FreshPurchaseOrderFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return FreshPurchaseOrderFragmentViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return FreshPurchaseOrderFragmentViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * Uses the holder idiom: INSTANCE is built when create first touches this class, and every
     * create call then returns that same object.
     */
    public static final class InstanceHolder {
        static final FreshPurchaseOrderFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshPurchaseOrderFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
