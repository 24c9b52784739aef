/*
 * Exposes KeyModule's true value as a shared Provider of Boolean. create returns the single
 * instance in InstanceHolder, which the JVM builds once, on first use of that nested class. get
 * boxes the result of provide on each call.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

import javax.inject.Provider;

public final class GenerateFreshPurchaseInStorageViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static final GenerateFreshPurchaseInStorageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenerateFreshPurchaseInStorageViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static GenerateFreshPurchaseInStorageViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return GenerateFreshPurchaseInStorageViewModel_HiltModules.KeyModule.provide();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
