/*
 * Exposes KeyModule.provide() as a javax.inject.Provider of Boolean through one shared instance
 * held in InstanceHolder. get() boxes the value, which is always true because provide() delegates
 * to a method that returns the constant true.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail;

import javax.inject.Provider;

public final class DeliverCarDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static DeliverCarDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return DeliverCarDetailViewModel_HiltModules.KeyModule.provide();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static final class InstanceHolder {
        static final DeliverCarDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliverCarDetailViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
