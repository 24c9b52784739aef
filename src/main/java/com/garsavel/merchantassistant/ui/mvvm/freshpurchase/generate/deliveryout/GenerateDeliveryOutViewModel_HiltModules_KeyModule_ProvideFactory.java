/*
 * Singleton Dagger provider for the view model's key flag. create always returns the one instance,
 * which InstanceHolder builds when it is first loaded. get boxes KeyModule.provide, which is
 * always true.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import javax.inject.Provider;

public final class GenerateDeliveryOutViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static final GenerateDeliveryOutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenerateDeliveryOutViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static GenerateDeliveryOutViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return GenerateDeliveryOutViewModel_HiltModules.KeyModule.provide();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
