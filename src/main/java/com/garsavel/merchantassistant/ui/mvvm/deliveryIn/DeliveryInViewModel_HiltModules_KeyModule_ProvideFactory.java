/*
 * Dagger provider for the view model key flag. create() always returns the one shared instance,
 * and get() boxes the constant true from KeyModule.provide() into a Boolean on each call.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryIn;

import javax.inject.Provider;

public final class DeliveryInViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {

    public static final class InstanceHolder {
        static final DeliveryInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryInViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static DeliveryInViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return DeliveryInViewModel_HiltModules.KeyModule.provide();
    }
}
