/*
 * Exposes KeyModule.provide as a Provider: create returns one shared instance kept in a nested
 * holder class, and get hands back the constant true as a Boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list;

import javax.inject.Provider;

public final class FreshWeighPurchaseListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        /**
         * JVM class initialisation runs once, on first use of INSTANCE, so create returns a single
         * instance without needing a lock.
         */
        static final FreshWeighPurchaseListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshWeighPurchaseListViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static FreshWeighPurchaseListViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return FreshWeighPurchaseListViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the constant for the Provider contract.
        return Boolean.valueOf(provide());
    }
}
