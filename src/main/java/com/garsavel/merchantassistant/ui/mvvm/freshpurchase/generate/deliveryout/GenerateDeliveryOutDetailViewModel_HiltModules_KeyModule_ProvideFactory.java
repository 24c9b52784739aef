/*
 * Singleton Dagger provider for the detail view model's key flag. create always returns the one
 * instance, which is built when InstanceHolder is first loaded. get boxes the result of
 * KeyModule.provide, which is always true.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import javax.inject.Provider;

public final class GenerateDeliveryOutDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static final GenerateDeliveryOutDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenerateDeliveryOutDetailViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static GenerateDeliveryOutDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return GenerateDeliveryOutDetailViewModel_HiltModules.KeyModule.provide();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
