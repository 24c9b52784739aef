/*
 * Exposes KeyModule.provide() as a javax.inject Provider of Boolean. The factory has no state, so
 * create() returns one shared instance. That instance lives in InstanceHolder, which the JVM
 * initializes the first time create() reads it.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint;

import javax.inject.Provider;

public final class WmsContainerCodePrintViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static final WmsContainerCodePrintViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WmsContainerCodePrintViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static WmsContainerCodePrintViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return WmsContainerCodePrintViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the result of provide(), which is the constant true, on every call.
        return Boolean.valueOf(provide());
    }
}
