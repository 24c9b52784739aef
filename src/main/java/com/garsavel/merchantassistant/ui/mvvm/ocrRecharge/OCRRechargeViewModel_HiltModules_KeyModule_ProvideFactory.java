/*
 * Singleton provider for KeyModule.provide's value: create hands back the one holder-built
 * instance, and get boxes the boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge;

import javax.inject.Provider;

public final class OCRRechargeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static OCRRechargeViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return OCRRechargeViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Autoboxing goes through Boolean.valueOf, so get returns the shared Boolean.TRUE rather
        // than a new object each time.
        return provide();
    }

    public static final class InstanceHolder {
        static final OCRRechargeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OCRRechargeViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
