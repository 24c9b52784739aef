/*
 * Exposes TestViewModel_HiltModules.KeyModule.provide as a Provider: create returns one shared
 * instance, and get boxes the result, which is always true.
 */
package com.garsavel.merchantassistant.ui;

import javax.inject.Provider;

public final class TestViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static final TestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static TestViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return TestViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Boolean.valueOf returns the cached Boolean.TRUE for true, so repeated calls allocate
     * nothing.
     */
    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
