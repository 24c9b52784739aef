/*
 * Singleton provider for KeyModule.provide's value. create returns the single holder-built
 * instance, and get boxes the boolean result.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail;

import javax.inject.Provider;

public final class OCRBillDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static OCRBillDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return OCRBillDetailViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Autoboxing uses Boolean.valueOf, so each get returns the shared Boolean.TRUE instead of
        // a new object.
        return provide();
    }

    public static final class InstanceHolder {
        static final OCRBillDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OCRBillDetailViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
