package com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail;

import provider.Provider2;

/**
 * This is a shared provider; get() boxes the constant true, so it always returns Boolean.TRUE.
 */
public final class TransferRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider2 {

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

    @Override // provider.Provider2
    public Boolean get() {
        return provide();
    }
}
