/*
 * Provider around OrderPickingViewModel_HiltModules.KeyModule.provide. create returns one shared
 * instance from a lazily loaded holder class, and get boxes the boolean, which is always true,
 * into a Boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

public final class OrderPickingViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {

    public static OrderPickingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return OrderPickingViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return OrderPickingViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    public static final class InstanceHolder {
        static final OrderPickingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderPickingViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
