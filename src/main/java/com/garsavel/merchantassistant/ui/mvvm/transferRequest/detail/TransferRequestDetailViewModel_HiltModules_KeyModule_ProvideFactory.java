/*
 * Wraps KeyModule.provide as a shared Provider. create returns a singleton built when its holder
 * class first loads. get boxes the constant true returned by provide into a Boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail;

import javax.inject.Provider;

public final class TransferRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static final TransferRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static TransferRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return TransferRequestDetailViewModel_HiltModules.KeyModule.provide();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return provide();
    }
}
