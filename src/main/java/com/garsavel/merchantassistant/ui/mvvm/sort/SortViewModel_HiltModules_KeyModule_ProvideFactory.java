/*
 * Provider around SortViewModel_HiltModules.KeyModule.provide. create returns one shared instance
 * from a lazily loaded holder class, and get boxes the boolean, which is always true, into a
 * Boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

public final class SortViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {

    public static SortViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return SortViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SortViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    public static final class InstanceHolder {
        static final SortViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SortViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
