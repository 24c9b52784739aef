/*
 * Exposes the KeyModule's boolean through a Provider. Every create call returns the same shared
 * instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

public final class ReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
    @Override
    public Boolean get() {
        // Boxes the primitive true from provide into a Boolean.
        return provide();
    }

    public static ReceiptViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ReceiptViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The holder class delays building INSTANCE until create first touches it. JVM class
     * initialization runs that construction once, even with concurrent callers.
     */
    public static final class InstanceHolder {
        static final ReceiptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiptViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
